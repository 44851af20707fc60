/*
 * Builds GiftsViewModel from a profile repository, a SavedStateHandle, an Android Context and a
 * preferences repository. Each dependency is stored as a provider, get() fetches all four and
 * passes them to newInstance, and newInstance invokes the view model constructor. create() is the
 * static route for wiring the providers, and newInstance lets a caller supply the four values
 * directly.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.data.repository.ProfileRepository;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftsViewModel_Factory implements Factory<GiftsViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The Context is passed through untouched; which Context it is depends entirely on what this
   * provider yields.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public GiftsViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public GiftsViewModel get() {
    // Providers are queried left to right (profile, handle, context, preferences), which matches
    // the constructor's order, and each call creates a fresh view model.
    return newInstance(profileRepositoryProvider.get(), savedStateHandleProvider.get(), contextProvider.get(), preferencesRepositoryProvider.get());
  }

  public static GiftsViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new GiftsViewModel_Factory(profileRepositoryProvider, savedStateHandleProvider, contextProvider, preferencesRepositoryProvider);
  }

  /**
   * The argument order here must follow the GiftsViewModel constructor; no provider is involved,
   * so the caller owns the lifetime of each dependency it passes.
   */
  public static GiftsViewModel newInstance(ProfileRepository profileRepository,
      SavedStateHandle savedStateHandle, Context context,
      PreferencesRepository preferencesRepository) {
    return new GiftsViewModel(profileRepository, savedStateHandle, context, preferencesRepository);
  }
}
