/*
 * Binds R.layout.social_auth_fragment, whose LinearLayout root must contain one required child,
 * googleSignInButton, exposed as a final field. Inflation and binding follow the same path as the
 * other binding classes: inflate creates the tree, bind finds the button and builds the object, or
 * throws when the button is absent.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class SocialAuthFragmentBinding implements ViewBinding {
  /**
   * Root view; bind casts it to LinearLayout, so a different root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton googleSignInButton;

  private SocialAuthFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton googleSignInButton) {
    this.rootView = rootView;
    this.googleSignInButton = googleSignInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAuthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialAuthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned root is the LinearLayout
    // itself and not parent.
    View root = inflater.inflate(R.layout.social_auth_fragment, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialAuthFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      // The single lookup; if it fails, id already holds this value for the error message below.
      id = R.id.googleSignInButton;
      MaterialButton googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      // Reached only when the button exists and is a MaterialButton; the generic lookup casts it
      // on assignment.
      return new SocialAuthFragmentBinding((LinearLayout) rootView, googleSignInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
