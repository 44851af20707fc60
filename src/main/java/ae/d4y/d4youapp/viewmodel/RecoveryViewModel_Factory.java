/*
 * Creates RecoveryViewModel objects for Dagger from one RecoveryPasswordRepository provider. get()
 * resolves the provider on each call and passes the repository to newInstance, the constructor
 * wrapper that callers already holding a repository can use directly. create() builds a factory
 * around a given provider.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.RecoveryPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoveryViewModel_Factory implements Factory<RecoveryViewModel> {
  private final Provider<RecoveryPasswordRepository> recoveryPasswordRepositoryProvider;

  public RecoveryViewModel_Factory(
      Provider<RecoveryPasswordRepository> recoveryPasswordRepositoryProvider) {
    this.recoveryPasswordRepositoryProvider = recoveryPasswordRepositoryProvider;
  }

  @Override
  public RecoveryViewModel get() {
    return newInstance(recoveryPasswordRepositoryProvider.get());
  }

  public static RecoveryViewModel_Factory create(
      Provider<RecoveryPasswordRepository> recoveryPasswordRepositoryProvider) {
    return new RecoveryViewModel_Factory(recoveryPasswordRepositoryProvider);
  }

  public static RecoveryViewModel newInstance(RecoveryPasswordRepository recoveryPasswordRepository) {
    return new RecoveryViewModel(recoveryPasswordRepository);
  }
}
