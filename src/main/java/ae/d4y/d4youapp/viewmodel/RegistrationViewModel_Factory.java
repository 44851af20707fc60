/*
 * Builds RegistrationViewModel instances for dependency injection. The constructor or create()
 * stores eight Provider objects, and each get() call pulls one value from every provider and
 * passes them to newInstance(), which calls the view model's constructor. Nothing is cached here,
 * so every get() yields a fresh view model and asks each provider again. Whether the repositories
 * behind those providers are shared depends on how the providers are bound. The argument order of
 * newInstance() must match the view model constructor's parameter order.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.AppUserRepository;
import ae.d4y.d4youapp.data.repository.AuthRepository;
import ae.d4y.d4youapp.data.repository.FilterRepository;
import ae.d4y.d4youapp.data.repository.GeocodingRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.data.repository.impl.InstallReferrerRepository;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injection framework can use it wherever a Provider of
 * RegistrationViewModel is expected.
 */
public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<AppUserRepository> appUserRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GeocodingRepository> geocodingRepositoryProvider;

  private final Provider<InstallReferrerRepository> installReferrerRepositoryProvider;

  /**
   * Stores the providers as given, without calling them or checking for null. A null provider
   * therefore only fails, with a NullPointerException, when get() dereferences it.
   */
  public RegistrationViewModel_Factory(Provider<FilterRepository> filterRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<AppUserRepository> appUserRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<GeocodingRepository> geocodingRepositoryProvider,
      Provider<InstallReferrerRepository> installReferrerRepositoryProvider) {
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.appUserRepositoryProvider = appUserRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.geocodingRepositoryProvider = geocodingRepositoryProvider;
    this.installReferrerRepositoryProvider = installReferrerRepositoryProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Providers are read in argument order, filter repository first and install referrer
    // repository last. A provider that throws stops creation before the view model constructor
    // runs.
    return newInstance(filterRepositoryProvider.get(), preferencesRepositoryProvider.get(), appUserRepositoryProvider.get(), authRepositoryProvider.get(), savedStateHandleProvider.get(), contextProvider.get(), geocodingRepositoryProvider.get(), installReferrerRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same eight providers in the same
   * order.
   */
  public static RegistrationViewModel_Factory create(
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<AppUserRepository> appUserRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<GeocodingRepository> geocodingRepositoryProvider,
      Provider<InstallReferrerRepository> installReferrerRepositoryProvider) {
    return new RegistrationViewModel_Factory(filterRepositoryProvider, preferencesRepositoryProvider, appUserRepositoryProvider, authRepositoryProvider, savedStateHandleProvider, contextProvider, geocodingRepositoryProvider, installReferrerRepositoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model directly, without going
   * through the providers.
   */
  public static RegistrationViewModel newInstance(FilterRepository filterRepository,
      PreferencesRepository preferencesRepository, AppUserRepository appUserRepository,
      AuthRepository authRepository, SavedStateHandle savedStateHandle, Context context,
      GeocodingRepository geocodingRepository,
      InstallReferrerRepository installReferrerRepository) {
    return new RegistrationViewModel(filterRepository, preferencesRepository, appUserRepository, authRepository, savedStateHandle, context, geocodingRepository, installReferrerRepository);
  }
}
