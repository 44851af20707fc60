/*
 * Wraps an inflated layout_meeting_toolbar layout in an object with typed fields for the admin,
 * location, invite and time texts, the avatars, the enter and leave buttons, and the constraint
 * helpers. The two inflate overloads load the layout and pass its root to bind. bind looks up
 * twenty-eight child ids in alphabetical order and takes the root itself as
 * dashboardToolbarAppBarLayout. The first missing id stops the search and is named in a
 * NullPointerException. Every instance comes from bind through the private constructor, so all
 * twenty-nine fields are set whenever a binding exists.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutMeetingToolbarBinding implements ViewBinding {
  /**
   * This is the same object as dashboardToolbarAppBarLayout; bind passes the cast root for both.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialTextView adminName;

  @NonNull
  public final RoundedImageView avatarAdmin;

  /**
   * This is an AppCompatImageView, while avatarImageViewRounded and avatarAdmin are
   * RoundedImageViews. Code that needs rounding features has to use those two fields.
   */
  @NonNull
  public final AppCompatImageView avatarImageView;

  @NonNull
  public final RoundedImageView avatarImageViewRounded;

  /**
   * Barrier and Guideline are ConstraintLayout helper views with no drawn content. They are still
   * required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialTextView countText;

  /**
   * This field is filled from the root and not by a lookup, so it is identical to getRoot().
   */
  @NonNull
  public final AppBarLayout dashboardToolbarAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout dashboardToolbarCollapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout dashboardToolbarMainConstraintLayout;

  @NonNull
  public final ConstraintLayout dashboardToolbarTitleLinearLayout;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final ImageView descriptionLocation;

  @NonNull
  public final MaterialTextView descriptionMeetingLocationText;

  @NonNull
  public final MaterialTextView descriptionName;

  /**
   * This is typed as a plain View, so any view type under this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  /**
   * Here enterButton and leaveButton are ImageViews. Another toolbar binding uses the same
   * enterButton id with a MaterialButton, so each binding casts only to its own layout's type.
   */
  @NonNull
  public final ImageView enterButton;

  @NonNull
  public final Toolbar feedAppBarLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView invites;

  @NonNull
  public final MaterialTextView invitesCount;

  @NonNull
  public final ImageView leaveButton;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final LinearLayout locationLinearLayout;

  @NonNull
  public final MaterialTextView meetingLocationText;

  @NonNull
  public final MaterialTextView meetingStartText;

  @NonNull
  public final MaterialTextView meetingStartTime;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final MaterialTextView organizerText;

  /**
   * The constructor is private and only bind calls it. Its many parameters of the same type,
   * mostly MaterialTextView, must stay in the same order as the call in bind.
   */
  private LayoutMeetingToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull MaterialTextView adminName, @NonNull RoundedImageView avatarAdmin,
      @NonNull AppCompatImageView avatarImageView,
      @NonNull RoundedImageView avatarImageViewRounded, @NonNull Barrier barrier,
      @NonNull MaterialTextView countText, @NonNull AppBarLayout dashboardToolbarAppBarLayout,
      @NonNull CollapsingToolbarLayout dashboardToolbarCollapsingToolbarLayout,
      @NonNull ConstraintLayout dashboardToolbarMainConstraintLayout,
      @NonNull ConstraintLayout dashboardToolbarTitleLinearLayout,
      @NonNull LinearLayout description, @NonNull ImageView descriptionLocation,
      @NonNull MaterialTextView descriptionMeetingLocationText,
      @NonNull MaterialTextView descriptionName, @NonNull View divider,
      @NonNull ImageView enterButton, @NonNull Toolbar feedAppBarLayout,
      @NonNull Guideline guideline, @NonNull MaterialTextView invites,
      @NonNull MaterialTextView invitesCount, @NonNull ImageView leaveButton,
      @NonNull ImageView locationImageView, @NonNull LinearLayout locationLinearLayout,
      @NonNull MaterialTextView meetingLocationText,
      @NonNull MaterialTextView meetingStartText, @NonNull MaterialTextView meetingStartTime,
      @NonNull MaterialTextView nameText, @NonNull MaterialTextView nameTextView,
      @NonNull MaterialTextView organizerText) {
    this.rootView = rootView;
    this.adminName = adminName;
    this.avatarAdmin = avatarAdmin;
    this.avatarImageView = avatarImageView;
    this.avatarImageViewRounded = avatarImageViewRounded;
    this.barrier = barrier;
    this.countText = countText;
    this.dashboardToolbarAppBarLayout = dashboardToolbarAppBarLayout;
    this.dashboardToolbarCollapsingToolbarLayout = dashboardToolbarCollapsingToolbarLayout;
    this.dashboardToolbarMainConstraintLayout = dashboardToolbarMainConstraintLayout;
    this.dashboardToolbarTitleLinearLayout = dashboardToolbarTitleLinearLayout;
    this.description = description;
    this.descriptionLocation = descriptionLocation;
    this.descriptionMeetingLocationText = descriptionMeetingLocationText;
    this.descriptionName = descriptionName;
    this.divider = divider;
    this.enterButton = enterButton;
    this.feedAppBarLayout = feedAppBarLayout;
    this.guideline = guideline;
    this.invites = invites;
    this.invitesCount = invitesCount;
    this.leaveButton = leaveButton;
    this.locationImageView = locationImageView;
    this.locationLinearLayout = locationLinearLayout;
    this.meetingLocationText = meetingLocationText;
    this.meetingStartText = meetingStartText;
    this.meetingStartTime = meetingStartTime;
    this.nameText = nameText;
    this.nameTextView = nameTextView;
    this.organizerText = organizerText;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeetingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeetingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the inflated AppBarLayout and not parent. When
    // requested, the view is attached with addView after inflation.
    View root = inflater.inflate(R.layout.layout_meeting_toolbar, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeetingToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block and leaves id set to the failing id. For
    // example, if adminName is found but avatarAdmin is not, id equals R.id.avatarAdmin when the
    // block ends, and that id's name goes into the exception message.
    missingId: {
      id = R.id.adminName;
      MaterialTextView adminName = ViewBindings.findChildViewById(rootView, id);
      if (adminName == null) {
        break missingId;
      }

      id = R.id.avatarAdmin;
      RoundedImageView avatarAdmin = ViewBindings.findChildViewById(rootView, id);
      if (avatarAdmin == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      AppCompatImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatarImageViewRounded;
      RoundedImageView avatarImageViewRounded = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageViewRounded == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.countText;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast before the twenty-two lookups that follow. A root that is not an
      // AppBarLayout therefore throws a ClassCastException, not the missing-id exception.
      AppBarLayout dashboardToolbarAppBarLayout = (AppBarLayout) rootView;

      id = R.id.dashboardToolbarCollapsingToolbarLayout;
      CollapsingToolbarLayout dashboardToolbarCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardToolbarCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.dashboardToolbarMainConstraintLayout;
      ConstraintLayout dashboardToolbarMainConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardToolbarMainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dashboardToolbarTitleLinearLayout;
      ConstraintLayout dashboardToolbarTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardToolbarTitleLinearLayout == null) {
        break missingId;
      }

      // description is a LinearLayout container. A view with this id but of another type fails the
      // cast at this assignment.
      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionLocation;
      ImageView descriptionLocation = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLocation == null) {
        break missingId;
      }

      id = R.id.descriptionMeetingLocationText;
      MaterialTextView descriptionMeetingLocationText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMeetingLocationText == null) {
        break missingId;
      }

      id = R.id.descriptionName;
      MaterialTextView descriptionName = ViewBindings.findChildViewById(rootView, id);
      if (descriptionName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enterButton;
      ImageView enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.feedAppBarLayout;
      Toolbar feedAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedAppBarLayout == null) {
        break missingId;
      }

      // A missing guideline is reported with the same NullPointerException as a missing visible
      // view.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.leaveButton;
      ImageView leaveButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      id = R.id.locationImageView;
      ImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.locationLinearLayout;
      LinearLayout locationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLinearLayout == null) {
        break missingId;
      }

      id = R.id.meetingLocationText;
      MaterialTextView meetingLocationText = ViewBindings.findChildViewById(rootView, id);
      if (meetingLocationText == null) {
        break missingId;
      }

      id = R.id.meetingStartText;
      MaterialTextView meetingStartText = ViewBindings.findChildViewById(rootView, id);
      if (meetingStartText == null) {
        break missingId;
      }

      id = R.id.meetingStartTime;
      MaterialTextView meetingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (meetingStartTime == null) {
        break missingId;
      }

      id = R.id.nameText;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.organizerText;
      MaterialTextView organizerText = ViewBindings.findChildViewById(rootView, id);
      if (organizerText == null) {
        break missingId;
      }

      // This is reached only after all twenty-eight lookups succeed. The root is cast again, and
      // the result is the same object as dashboardToolbarAppBarLayout.
      return new LayoutMeetingToolbarBinding((AppBarLayout) rootView, adminName, avatarAdmin,
          avatarImageView, avatarImageViewRounded, barrier, countText,
          dashboardToolbarAppBarLayout, dashboardToolbarCollapsingToolbarLayout,
          dashboardToolbarMainConstraintLayout, dashboardToolbarTitleLinearLayout, description,
          descriptionLocation, descriptionMeetingLocationText, descriptionName, divider, enterButton,
          feedAppBarLayout, guideline, invites, invitesCount, leaveButton, locationImageView,
          locationLinearLayout, meetingLocationText, meetingStartText, meetingStartTime, nameText,
          nameTextView, organizerText);
    }
    // getResourceName turns the last id tried into its full resource name, so the message
    // identifies the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
