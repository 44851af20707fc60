/*
 * Declares the one method through which a CreatePostGroupFragment receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.groups.post;

public interface CreatePostGroupFragment_GeneratedInjector {
  void injectCreatePostGroupFragment(CreatePostGroupFragment createPostGroupFragment);
}
