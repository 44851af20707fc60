/*
 * Keeps typed references to eight child views of the item_group layout, including inviter name and
 * title text views, plus its ConstraintLayout root. The two inflate methods inflate the layout and
 * hand the root to bind; bind looks up each id in a fixed order and builds the binding only if all
 * eight are found. On the first miss it throws a NullPointerException whose message names that id,
 * and no partial binding is returned.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final TextView inviterName;

  @NonNull
  public final TextView inviterTitle;

  @NonNull
  public final MaterialTextView invites;

  @NonNull
  public final MaterialTextView invitesCount;

  @NonNull
  public final MaterialTextView meetingStart;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final View view2;

  private ItemGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull TextView inviterName,
      @NonNull TextView inviterTitle, @NonNull MaterialTextView invites,
      @NonNull MaterialTextView invitesCount, @NonNull MaterialTextView meetingStart,
      @NonNull MaterialTextView nameTextView, @NonNull View view2) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.inviterName = inviterName;
    this.inviterTitle = inviterTitle;
    this.invites = invites;
    this.invitesCount = invitesCount;
    this.meetingStart = meetingStart;
    this.nameTextView = nameTextView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the root is attached by addView below, and only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the exception.
    int id;
    // Each null check breaks to the code after this block, so every failed lookup ends at the same
    // throw with id naming the view.
    missingId: {
      id = R.id.avatarImageView;
      // Order matters for the message: avatarImageView is checked first and view2 last, so with
      // both absent only avatarImageView is reported.
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.inviterName;
      // inviterName and inviterTitle are plain TextView lookups, and they are required in the same
      // way as the Material text views.
      TextView inviterName = ViewBindings.findChildViewById(rootView, id);
      if (inviterName == null) {
        break missingId;
      }

      id = R.id.inviterTitle;
      TextView inviterTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviterTitle == null) {
        break missingId;
      }

      id = R.id.invites;
      MaterialTextView invites = ViewBindings.findChildViewById(rootView, id);
      if (invites == null) {
        break missingId;
      }

      id = R.id.invitesCount;
      MaterialTextView invitesCount = ViewBindings.findChildViewById(rootView, id);
      if (invitesCount == null) {
        break missingId;
      }

      id = R.id.meetingStart;
      MaterialTextView meetingStart = ViewBindings.findChildViewById(rootView, id);
      if (meetingStart == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root element is not a ConstraintLayout,
      // before any binding is built.
      return new ItemGroupBinding((ConstraintLayout) rootView, avatarImageView, inviterName,
          inviterTitle, invites, invitesCount, meetingStart, nameTextView, view2);
    }
    // getResourceName maps the failing id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that catch a lookup failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
