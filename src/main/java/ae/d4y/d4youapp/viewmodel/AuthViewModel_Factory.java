/*
 * Constructs AuthViewModel as a Dagger Factory from an auth repository and a preferences
 * repository. get() resolves both providers in that order and hands the values to newInstance,
 * which calls the constructor directly.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.AuthRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  /**
   * The providers are kept instead of their values, so every get() asks them again. Whether the
   * returned repositories are shared depends on their bindings.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AuthViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    return newInstance(authRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * Builds a new factory on each call, and nothing is cached.
   */
  public static AuthViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AuthViewModel_Factory(authRepositoryProvider, preferencesRepositoryProvider);
  }

  public static AuthViewModel newInstance(AuthRepository authRepository,
      PreferencesRepository preferencesRepository) {
    return new AuthViewModel(authRepository, preferencesRepository);
  }
}
