/*
 * Injects the preferencesRepository field of an existing AuthFragment from a single stored
 * provider. injectMembers fetches the value and passes it to a static setter, which assigns the
 * field directly, so that field cannot be private.
 */
package ae.d4y.d4youapp.ui.auth;

import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public AuthFragment_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static MembersInjector<AuthFragment> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new AuthFragment_MembersInjector(preferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    // The provider is queried on every call, so a repeated injection replaces the field's earlier
    // value.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static void injectPreferencesRepository(AuthFragment instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
