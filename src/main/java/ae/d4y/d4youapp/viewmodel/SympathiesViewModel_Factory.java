/*
 * Produces SympathiesViewModel instances for Dagger from a single ProfileRepository provider:
 * get() resolves the provider and passes the repository to newInstance, which calls the
 * constructor, while create() wraps a provider into a new factory.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SympathiesViewModel_Factory implements Factory<SympathiesViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public SympathiesViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SympathiesViewModel get() {
    // Resolves the provider on every call, so each get() returns a new view model.
    return newInstance(profileRepositoryProvider.get());
  }

  public static SympathiesViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new SympathiesViewModel_Factory(profileRepositoryProvider);
  }

  public static SympathiesViewModel newInstance(ProfileRepository profileRepository) {
    return new SympathiesViewModel(profileRepository);
  }
}
