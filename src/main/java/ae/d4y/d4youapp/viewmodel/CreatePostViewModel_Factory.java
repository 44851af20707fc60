/*
 * Constructs CreatePostViewModel from providers for PostRepository, Context and
 * PreferencesRepository. get resolves the three providers and hands the results to newInstance,
 * which passes them straight to the constructor, and create only wraps the providers in a new
 * factory.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.PostRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePostViewModel_Factory implements Factory<CreatePostViewModel> {
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public CreatePostViewModel_Factory(Provider<PostRepository> postRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.postRepositoryProvider = postRepositoryProvider;
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public CreatePostViewModel get() {
    // The providers are called left to right: post repository, then context, then preferences
    // repository. If one of them throws, the providers after it are skipped and nothing is built.
    // Each call produces a separate view model.
    return newInstance(postRepositoryProvider.get(), contextProvider.get(), preferencesRepositoryProvider.get());
  }

  public static CreatePostViewModel_Factory create(
      Provider<PostRepository> postRepositoryProvider, Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new CreatePostViewModel_Factory(postRepositoryProvider, contextProvider, preferencesRepositoryProvider);
  }

  public static CreatePostViewModel newInstance(PostRepository postRepository, Context context,
      PreferencesRepository preferencesRepository) {
    // This argument order mirrors the constructor exactly. Because each parameter has its own
    // type, a reordered constructor breaks compilation here instead of passing values in the wrong
    // places.
    return new CreatePostViewModel(postRepository, context, preferencesRepository);
  }
}
