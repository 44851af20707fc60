/*
 * Implements Dagger's MembersInjector for SwipesFragment, filling its api and
 * preferencesRepository fields from two Providers held since construction. The static helpers let
 * each field be set on its own.
 */
package ae.d4y.d4youapp.ui.swipes;

import ae.d4y.d4youapp.api.encapsulated.Api;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwipesFragment_MembersInjector implements MembersInjector<SwipesFragment> {
  private final Provider<Api> apiProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public SwipesFragment_MembersInjector(Provider<Api> apiProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<SwipesFragment> create(Provider<Api> apiProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new SwipesFragment_MembersInjector(apiProvider, preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(SwipesFragment instance) {
    // Api is set before the preferences repository, and each get() runs on every injection, so
    // sharing depends on provider scope.
    injectApi(instance, apiProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectApi(SwipesFragment instance, Api api) {
    // Writes the field directly, so it must not be private in SwipesFragment.
    instance.api = api;
  }

  public static void injectPreferencesRepository(SwipesFragment instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
