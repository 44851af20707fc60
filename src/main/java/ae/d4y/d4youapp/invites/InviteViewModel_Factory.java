/*
 * Builds InviteViewModel instances for Dagger by passing an InviteRepository from the stored
 * provider to the constructor. The static create and newInstance methods let callers build the
 * factory or the view model without an instance.
 */
package ae.d4y.d4youapp.invites;

import ae.d4y.d4youapp.data.repository.InviteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InviteViewModel_Factory implements Factory<InviteViewModel> {
  private final Provider<InviteRepository> inviteRepositoryProvider;

  public InviteViewModel_Factory(Provider<InviteRepository> inviteRepositoryProvider) {
    this.inviteRepositoryProvider = inviteRepositoryProvider;
  }

  @Override
  public InviteViewModel get() {
    // Each get call asks the provider again and constructs a new view model, so repeated calls
    // never return the same InviteViewModel.
    return newInstance(inviteRepositoryProvider.get());
  }

  public static InviteViewModel_Factory create(
      Provider<InviteRepository> inviteRepositoryProvider) {
    return new InviteViewModel_Factory(inviteRepositoryProvider);
  }

  public static InviteViewModel newInstance(InviteRepository inviteRepository) {
    return new InviteViewModel(inviteRepository);
  }
}
