/*
 * Binds the boost_animation_fragment layout, under a ConstraintLayout root, to its single child
 * bgPlayer, a WrappedVideoPlayer. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds bgPlayer by id or throws with its resource name, so a returned binding always
 * holds a player.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.WrappedVideoPlayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoostAnimationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrappedVideoPlayer bgPlayer;

  private BoostAnimationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrappedVideoPlayer bgPlayer) {
    this.rootView = rootView;
    this.bgPlayer = bgPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostAnimationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoostAnimationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root matching layout params; the
    // addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.boost_animation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostAnimationFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // With only one lookup, a missing bgPlayer is the one case that reaches the throw, and id
    // still holds R.id.bgPlayer for the message.
    missingId: {
      id = R.id.bgPlayer;
      WrappedVideoPlayer bgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (bgPlayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, matching getRoot.
      return new BoostAnimationFragmentBinding((ConstraintLayout) rootView, bgPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
