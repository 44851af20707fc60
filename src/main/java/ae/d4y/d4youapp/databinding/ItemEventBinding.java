/*
 * Keeps typed references to nine child views of the item_event layout plus its ConstraintLayout
 * root, so a row can be filled without repeated id searches. Both inflate methods end in bind, and
 * bind can also take a view that was inflated elsewhere. bind checks every child id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. All fields
 * are final, so each reference stays fixed for the life of the binding.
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

/**
 * The root is private and reached only through getRoot, while the child views are public so
 * callers can set text and images on them directly.
 */
public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MaterialTextView invites;

  @NonNull
  public final MaterialTextView invitesCount;

  @NonNull
  public final MaterialTextView meetingLocation;

  @NonNull
  public final MaterialTextView meetingStart;

  @NonNull
  public final MaterialTextView meetingStartTime;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final View view2;

  private ItemEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull ImageView imageView2,
      @NonNull MaterialTextView invites, @NonNull MaterialTextView invitesCount,
      @NonNull MaterialTextView meetingLocation, @NonNull MaterialTextView meetingStart,
      @NonNull MaterialTextView meetingStartTime, @NonNull MaterialTextView nameTextView,
      @NonNull View view2) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.imageView2 = imageView2;
    this.invites = invites;
    this.invitesCount = invitesCount;
    this.meetingLocation = meetingLocation;
    this.meetingStart = meetingStart;
    this.meetingStartTime = meetingStartTime;
    this.nameTextView = nameTextView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the root without layout params from any
    // container and leaves it detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; parent is passed only so
    // the root gets layout params that suit it. Attaching is done by the addView below, so
    // attachToParent true needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block gives one exit for every failed lookup: a break skips the return and falls
    // through to the throw below, with id still holding the resource id that was just searched
    // for.
    missingId: {
      id = R.id.avatarImageView;
      // Lookups run in this fixed order, so if several views are missing only the first one in the
      // order is reported.
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.meetingLocation;
      MaterialTextView meetingLocation = ViewBindings.findChildViewById(rootView, id);
      if (meetingLocation == null) {
        break missingId;
      }

      id = R.id.meetingStart;
      MaterialTextView meetingStart = ViewBindings.findChildViewById(rootView, id);
      if (meetingStart == null) {
        break missingId;
      }

      id = R.id.meetingStartTime;
      MaterialTextView meetingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (meetingStartTime == null) {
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

      // The cast needs the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemEventBinding((ConstraintLayout) rootView, avatarImageView, imageView2, invites,
          invitesCount, meetingLocation, meetingStart, meetingStartTime, nameTextView, view2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // meetingLocation view is reported with an entry ending in id/meetingLocation rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so code that wants to
    // catch a lookup failure has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
