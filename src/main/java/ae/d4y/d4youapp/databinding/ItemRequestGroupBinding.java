/*
 * Holds typed references to the item_request_group layout: a ConstraintLayout root with an accept
 * image, a rounded avatar, a cancel image and a name text view. Both inflate overloads call bind,
 * which searches the root's descendants for the four ids one after another. bind returns an
 * instance only after every lookup succeeds and otherwise throws a NullPointerException naming the
 * first id not found. The fields are final and public, so callers read each view straight from the
 * instance.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRequestGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acceptImage;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final MaterialTextView nameTextView;

  private ItemRequestGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acceptImage, @NonNull RoundedImageView avatarImageView,
      @NonNull ImageView cancelImage, @NonNull MaterialTextView nameTextView) {
    this.rootView = rootView;
    this.acceptImage = acceptImage;
    this.avatarImageView = avatarImageView;
    this.cancelImage = cancelImage;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; the addView call below does
    // the attaching when asked.
    View root = inflater.inflate(R.layout.item_request_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestGroupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // The order is accept, avatar, cancel, name; when accept and avatar resolve but the cancel
    // image is absent, id is still the cancel image's id at the break, so that is the name
    // reported.
    missingId: {
      id = R.id.acceptImage;
      // The found view is cast to ImageView on assignment, so a view that is not an ImageView
      // under this id throws ClassCastException.
      ImageView acceptImage = ViewBindings.findChildViewById(rootView, id);
      if (acceptImage == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.cancelImage;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new ItemRequestGroupBinding((ConstraintLayout) rootView, acceptImage, avatarImageView,
          cancelImage, nameTextView);
    }
    // Turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
