/*
 * Constructs PostCorrectViewModel from a post repository, an Android Context and a preferences
 * repository, each resolved from its provider when get is called.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.PostRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostCorrectViewModel_Factory implements Factory<PostCorrectViewModel> {
  private final Provider<PostRepository> postRepositoryProvider;

  /**
   * The Context this provider returns is passed straight to the view model constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public PostCorrectViewModel_Factory(Provider<PostRepository> postRepositoryProvider,
      Provider<Context> contextProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public PostCorrectViewModel get() {
    // Order matters: post repository, then Context, then preferences, matching newInstance and the
    // constructor; every call yields a distinct view model.
    return newInstance(postRepositoryProvider.get(), contextProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * Creates a new factory each time, unlike the key factory's shared instance.
   */
  public static PostCorrectViewModel_Factory create(Provider<PostRepository> postRepositoryProvider,
      Provider<Context> contextProvider, Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PostCorrectViewModel_Factory(postRepositoryProvider, contextProvider, preferencesRepositoryProvider);
  }

  /**
   * Calls the constructor directly for callers that already hold all three dependencies.
   */
  public static PostCorrectViewModel newInstance(PostRepository postRepository, Context context,
      PreferencesRepository preferencesRepository) {
    return new PostCorrectViewModel(postRepository, context, preferencesRepository);
  }
}
