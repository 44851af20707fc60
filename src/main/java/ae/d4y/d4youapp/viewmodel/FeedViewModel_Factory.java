/*
 * Builds FeedViewModel instances from a post repository provider: get() resolves it and passes the
 * repository to newInstance, which calls the constructor; create is a static form of the
 * constructor.
 */
package ae.d4y.d4youapp.viewmodel;

import ae.d4y.d4youapp.data.repository.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
    private final Provider<PostRepository> postRepositoryProvider;

    public FeedViewModel_Factory(Provider<PostRepository> postRepositoryProvider) {
        this.postRepositoryProvider = postRepositoryProvider;
    }

    /**
     * Resolves the repository on each call, so wiring the factory fetches nothing.
     */
    @Override
    public FeedViewModel get() {
        return newInstance(postRepositoryProvider.get());
    }

    public static FeedViewModel_Factory create(Provider<PostRepository> postRepositoryProvider) {
        return new FeedViewModel_Factory(postRepositoryProvider);
    }

    public static FeedViewModel newInstance(PostRepository postRepository) {
        return new FeedViewModel(postRepository);
    }
}
