/*
 * Holds typed references to the item_my_sub layout: a ConstraintLayout root with a rounded avatar,
 * a delete button, a name text view and an image named sub. Both inflate overloads end in bind,
 * which searches the root's descendants for the four ids in a fixed order. It either returns an
 * instance holding all four or throws a NullPointerException naming the first id it could not
 * find. Fields are final, so callers read the views directly and never see them reassigned.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMySubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final MaterialButton delButton;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final ImageView sub;

  private ItemMySubBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull MaterialButton delButton,
      @NonNull MaterialTextView nameTextView, @NonNull ImageView sub) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.delButton = delButton;
    this.nameTextView = nameTextView;
    this.sub = sub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root without container layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView call below does any attaching.
    View root = inflater.inflate(R.layout.item_my_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySubBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Four lookups run in the order avatar, delete button, name, sub; with the avatar and delete
    // button present but the name view absent, the break leaves id at the name view's id and the
    // message names it.
    missingId: {
      id = R.id.avatarImageView;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.delButton;
      // The result is cast to MaterialButton on assignment, so another view type under this id
      // throws ClassCastException.
      MaterialButton delButton = ViewBindings.findChildViewById(rootView, id);
      if (delButton == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.sub;
      ImageView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      // rootView has to be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemMySubBinding((ConstraintLayout) rootView, avatarImageView, delButton,
          nameTextView, sub);
    }
    // Converts the failing int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
