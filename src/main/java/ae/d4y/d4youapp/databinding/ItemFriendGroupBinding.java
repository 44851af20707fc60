/*
 * Binds the item_friend_group layout, exposing its ConstraintLayout root, an add button, an added
 * button, a rounded avatar image and a name text view. inflate feeds the inflated root to bind,
 * which finds all four children in a fixed order or throws naming the first id that has no
 * matching view. Both buttons are required, so the layout must contain both whichever one a caller
 * shows.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFriendGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton addedButton;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final MaterialTextView nameTextView;

  private ItemFriendGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addButton, @NonNull MaterialButton addedButton,
      @NonNull RoundedImageView avatarImageView, @NonNull MaterialTextView nameTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addedButton = addedButton;
    this.avatarImageView = avatarImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent when attachToParent is true; with a
    // null parent that case throws at addView.
    View root = inflater.inflate(R.layout.item_friend_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendGroupBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the exception.
    int id;
    // Leaving this block by break means a lookup returned null; id still holds that lookup's
    // resource id for the message.
    missingId: {
      id = R.id.addButton;
      // addButton and addedButton are checked separately, and the first of them to be missing is
      // the one reported.
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addedButton;
      MaterialButton addedButton = ViewBindings.findChildViewById(rootView, id);
      if (addedButton == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so the layout's root element must be one.
      return new ItemFriendGroupBinding((ConstraintLayout) rootView, addButton, addedButton,
          avatarImageView, nameTextView);
    }
    // The failing id becomes its full resource name, for example an entry ending in
    // id/addedButton, and is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
