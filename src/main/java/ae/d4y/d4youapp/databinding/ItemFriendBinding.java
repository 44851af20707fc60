/*
 * Binds the item_friend layout: a ConstraintLayout root with two buttons, a rounded avatar image
 * and a name text view. The inflate methods inflate the layout and pass the root to bind; bind
 * resolves all four children in order and returns the binding only when every one is found,
 * otherwise it throws naming the missing id.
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

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addFriendButton;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final MaterialButton writeButton;

  private ItemFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addFriendButton, @NonNull RoundedImageView avatarImageView,
      @NonNull MaterialTextView nameTextView, @NonNull MaterialButton writeButton) {
    this.rootView = rootView;
    this.addFriendButton = addFriendButton;
    this.avatarImageView = avatarImageView;
    this.nameTextView = nameTextView;
    this.writeButton = writeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating detached gives the root layout params for that parent; it is
    // attached only through the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the exception.
    int id;
    // Every null check breaks out of this labeled block, so all failures share the single throw at
    // its end.
    missingId: {
      id = R.id.addFriendButton;
      // The search starts with addFriendButton, so a layout missing several ids reports
      // addFriendButton first, then avatarImageView, nameTextView and writeButton in that order.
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

      id = R.id.writeButton;
      MaterialButton writeButton = ViewBindings.findChildViewById(rootView, id);
      if (writeButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is any other type fails here
      // with ClassCastException.
      return new ItemFriendBinding((ConstraintLayout) rootView, addFriendButton, avatarImageView,
          nameTextView, writeButton);
    }
    // getResourceName gives the full name of the id that failed, which makes up the text of the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
