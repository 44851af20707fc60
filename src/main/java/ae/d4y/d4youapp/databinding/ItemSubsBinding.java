/*
 * Holds typed references to the item_subs layout: a ConstraintLayout root with a rounded avatar,
 * two buttons named beSubButton and subButton, and a name text view. Both inflate overloads
 * delegate to bind, which searches the root's descendants for the four ids in field order. bind
 * returns an instance only when all are found, and otherwise throws a NullPointerException naming
 * the first missing id. All fields are final, so one instance stays bound to one view tree.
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

public final class ItemSubsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final MaterialButton beSubButton;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final MaterialButton subButton;

  private ItemSubsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull MaterialButton beSubButton,
      @NonNull MaterialTextView nameTextView, @NonNull MaterialButton subButton) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.beSubButton = beSubButton;
    this.nameTextView = nameTextView;
    this.subButton = subButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Lookups go avatar, beSubButton, name, subButton; if only subButton is missing, the first
    // three succeed and id ends at subButton's id, which the message then names.
    missingId: {
      id = R.id.avatarImageView;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.beSubButton;
      // The result is cast to MaterialButton on assignment, so a view of another class under this
      // id throws ClassCastException.
      MaterialButton beSubButton = ViewBindings.findChildViewById(rootView, id);
      if (beSubButton == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.subButton;
      MaterialButton subButton = ViewBindings.findChildViewById(rootView, id);
      if (subButton == null) {
        break missingId;
      }

      // The root view has to be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemSubsBinding((ConstraintLayout) rootView, avatarImageView, beSubButton,
          nameTextView, subButton);
    }
    // Converts the failing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
