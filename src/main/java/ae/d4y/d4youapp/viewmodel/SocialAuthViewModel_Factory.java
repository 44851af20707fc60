/*
 * Builds SocialAuthViewModel instances for Dagger: the four providers are stored at construction,
 * and each get() pulls one value from every provider and hands them to newInstance, which calls
 * the view model's constructor. create() is the static entry used to wire the factory. newInstance
 * lets callers construct the view model from ready dependencies without any providers.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.GoogleAuthRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.data.repository.impl.InstallReferrerRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialAuthViewModel_Factory implements Factory<SocialAuthViewModel> {
  /**
   * Providers are held rather than resolved values, so nothing is fetched until get() runs; each
   * field feeds one constructor argument of the view model.
   */
  private final Provider<GoogleAuthRepository> googleAuthRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<InstallReferrerRepository> installReferrerRepositoryProvider;

  public SocialAuthViewModel_Factory(
      Provider<GoogleAuthRepository> googleAuthRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<InstallReferrerRepository> installReferrerRepositoryProvider) {
    this.googleAuthRepositoryProvider = googleAuthRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.installReferrerRepositoryProvider = installReferrerRepositoryProvider;
  }

  @Override
  public SocialAuthViewModel get() {
    // Each call resolves all four providers again and builds a new view model; the argument order
    // here must match newInstance's parameters, which in turn match the constructor's.
    return newInstance(googleAuthRepositoryProvider.get(), savedStateHandleProvider.get(), preferencesRepositoryProvider.get(), installReferrerRepositoryProvider.get());
  }

  public static SocialAuthViewModel_Factory create(
      Provider<GoogleAuthRepository> googleAuthRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<InstallReferrerRepository> installReferrerRepositoryProvider) {
    return new SocialAuthViewModel_Factory(googleAuthRepositoryProvider, savedStateHandleProvider, preferencesRepositoryProvider, installReferrerRepositoryProvider);
  }

  public static SocialAuthViewModel newInstance(GoogleAuthRepository googleAuthRepository,
      SavedStateHandle savedStateHandle, PreferencesRepository preferencesRepository,
      InstallReferrerRepository installReferrerRepository) {
    return new SocialAuthViewModel(googleAuthRepository, savedStateHandle, preferencesRepository, installReferrerRepository);
  }
}
