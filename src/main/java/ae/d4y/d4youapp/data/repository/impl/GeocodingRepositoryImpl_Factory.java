/*
 * Supplies GeocodingRepositoryImpl to Dagger from providers for the Api and the local database,
 * resolving both each time get() runs and handing them to the constructor.
 */
package ae.d4y.d4youapp.data.repository.impl;

import ae.d4y.d4youapp.api.encapsulated.Api;
import ae.d4y.d4youapp.data.persistence.LocalDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocodingRepositoryImpl_Factory implements Factory<GeocodingRepositoryImpl> {
  private final Provider<Api> apiProvider;

  private final Provider<LocalDB> dbProvider;

  public GeocodingRepositoryImpl_Factory(Provider<Api> apiProvider, Provider<LocalDB> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public GeocodingRepositoryImpl get() {
    // Each call builds a new GeocodingRepositoryImpl, the Api first and then the database.
    return newInstance(apiProvider.get(), dbProvider.get());
  }

  public static GeocodingRepositoryImpl_Factory create(Provider<Api> apiProvider,
      Provider<LocalDB> dbProvider) {
    return new GeocodingRepositoryImpl_Factory(apiProvider, dbProvider);
  }

  /**
   * Builds one directly from concrete values, in constructor order.
   */
  public static GeocodingRepositoryImpl newInstance(Api api, LocalDB db) {
    return new GeocodingRepositoryImpl(api, db);
  }
}
