/*
 * Creates MapViewModel objects for Dagger from a preferences repository, a map repository and a
 * Context. The constructor stores one Provider for each, get pulls all three values and hands them
 * to newInstance, and create is a static wrapper around the constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.MapRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  /**
   * Named preferencesProvider, not after its type, because it follows the constructor parameter
   * name preferences.
   */
  private final Provider<PreferencesRepository> preferencesProvider;

  private final Provider<MapRepository> mapRepositoryProvider;

  /**
   * Which Context is supplied depends on the binding Dagger resolves; this factory only forwards
   * it.
   */
  private final Provider<Context> contextProvider;

  public MapViewModel_Factory(Provider<PreferencesRepository> preferencesProvider,
      Provider<MapRepository> mapRepositoryProvider, Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapViewModel get() {
    // Values are read in the order preferences, map repository, context, matching newInstance and
    // the MapViewModel constructor, and are fetched afresh on each call.
    return newInstance(preferencesProvider.get(), mapRepositoryProvider.get(), contextProvider.get());
  }

  public static MapViewModel_Factory create(
      Provider<PreferencesRepository> preferencesProvider,
      Provider<MapRepository> mapRepositoryProvider, Provider<Context> contextProvider) {
    return new MapViewModel_Factory(preferencesProvider, mapRepositoryProvider, contextProvider);
  }

  /**
   * Positional arguments: the order must match the MapViewModel constructor.
   */
  public static MapViewModel newInstance(PreferencesRepository preferences,
      MapRepository mapRepository, Context context) {
    return new MapViewModel(preferences, mapRepository, context);
  }
}
