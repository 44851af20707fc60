/*
 * Holds typed references to the item_sympathies layout: a ConstraintLayout root with a rounded
 * avatar, a hearts image, a name text view and an image named superVipImage. Every inflate path
 * ends in bind, which searches the root's descendants for the four ids one at a time. bind builds
 * the instance only after all four succeed; the first missing id stops it with a
 * NullPointerException naming that id. Fields are final and public, so callers read the views
 * directly.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSympathiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final AppCompatImageView heartsImageView;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final ImageView superVipImage;

  private ItemSympathiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull AppCompatImageView heartsImageView,
      @NonNull MaterialTextView nameTextView, @NonNull ImageView superVipImage) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.heartsImageView = heartsImageView;
    this.nameTextView = nameTextView;
    this.superVipImage = superVipImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSympathiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSympathiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only shapes layout params; the addView call below does
    // the attaching.
    View root = inflater.inflate(R.layout.item_sympathies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSympathiesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // The order is avatar, hearts, name, superVipImage; if the first three resolve and
    // superVipImage does not, id is left at superVipImage's id and that is reported.
    missingId: {
      id = R.id.avatarImageView;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.heartsImageView;
      // Assigning to AppCompatImageView casts the found view, so a different class under this id
      // throws ClassCastException.
      AppCompatImageView heartsImageView = ViewBindings.findChildViewById(rootView, id);
      if (heartsImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.superVipImage;
      ImageView superVipImage = ViewBindings.findChildViewById(rootView, id);
      if (superVipImage == null) {
        break missingId;
      }

      // This cast needs the root view to be a ConstraintLayout.
      return new ItemSympathiesBinding((ConstraintLayout) rootView, avatarImageView,
          heartsImageView, nameTextView, superVipImage);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
