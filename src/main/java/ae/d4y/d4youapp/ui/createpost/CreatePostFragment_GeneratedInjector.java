/*
 * Interface with one void method taking a CreatePostFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.createpost;

public interface CreatePostFragment_GeneratedInjector {
  void injectCreatePostFragment(CreatePostFragment createPostFragment);
}
