/*
 * Builds PreferencesManager for Dagger: each get() pulls a Context and a Moshi from the providers
 * and passes them to the constructor, so sharing depends on how those providers are bound.
 */
package ae.d4y.d4youapp.data.preferences;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesManager_Factory implements Factory<PreferencesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public PreferencesManager_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PreferencesManager get() {
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static PreferencesManager_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new PreferencesManager_Factory(contextProvider, moshiProvider);
  }

  /**
   * Builds one directly from ready values, with no providers involved.
   */
  public static PreferencesManager newInstance(Context context, Moshi moshi) {
    return new PreferencesManager(context, moshi);
  }
}
