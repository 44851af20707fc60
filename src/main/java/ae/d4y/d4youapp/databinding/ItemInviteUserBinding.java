/*
 * Binds the item_invite_user layout: a ConstraintLayout root with an add-friend button, a rounded
 * avatar image and a name text view. Either inflate method inflates the layout and calls bind,
 * which resolves the three children in order and throws, naming the missing id, if any of them is
 * absent.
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

public final class ItemInviteUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addFriendButton;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final MaterialTextView nameTextView;

  private ItemInviteUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addFriendButton, @NonNull RoundedImageView avatarImageView,
      @NonNull MaterialTextView nameTextView) {
    this.rootView = rootView;
    this.addFriendButton = addFriendButton;
    this.avatarImageView = avatarImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, with parent used only for layout params; the addView
    // below attaches it when attachToParent is true and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.item_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteUserBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return, so the code after it runs only when a
    // lookup came back null.
    missingId: {
      id = R.id.addFriendButton;
      // addFriendButton is checked first, then avatarImageView, then nameTextView; the first
      // missing one in this order is the one reported.
      MaterialButton addFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendButton == null) {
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

      // The cast ties the binding to a ConstraintLayout root; any other root type throws
      // ClassCastException here.
      return new ItemInviteUserBinding((ConstraintLayout) rootView, addFriendButton, avatarImageView,
          nameTextView);
    }
    // The failing id is resolved to its full resource name, for example an entry ending in
    // id/nameTextView, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
