/*
 * Supplies FilterRepositoryImpl to Dagger with only the local database as a dependency, resolving
 * it each time get() runs.
 */
package ae.d4y.d4youapp.data.repository.impl;

import ae.d4y.d4youapp.data.persistence.LocalDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRepositoryImpl_Factory implements Factory<FilterRepositoryImpl> {
  private final Provider<LocalDB> dbProvider;

  public FilterRepositoryImpl_Factory(Provider<LocalDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public FilterRepositoryImpl get() {
    // Builds a new FilterRepositoryImpl from the database on every call.
    return newInstance(dbProvider.get());
  }

  public static FilterRepositoryImpl_Factory create(Provider<LocalDB> dbProvider) {
    return new FilterRepositoryImpl_Factory(dbProvider);
  }

  public static FilterRepositoryImpl newInstance(LocalDB db) {
    return new FilterRepositoryImpl(db);
  }
}
