/*
 * Wraps an inflated layout_group_toolbar layout in an object with typed fields for the avatars,
 * titles, button and toolbar inside an app bar. inflate loads the layout and passes its root to
 * bind. bind checks eleven child ids in the order they are declared and also reuses the root as
 * one field. The first lookup that fails leaves its id behind, and the code after the lookup block
 * reports that id in a NullPointerException. Callers therefore get a binding with every field set,
 * or an exception.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutGroupToolbarBinding implements ViewBinding {
  /**
   * This field holds the same object as dashboardToolbarAppBarLayout; bind passes the cast root
   * for both.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final RoundedImageView avatarImageViewSmall;

  @NonNull
  public final RoundedImageView avatarImageViewSmallSub;

  /**
   * This field is not looked up. It is the root view itself, so changes made through it also
   * affect what getRoot returns.
   */
  @NonNull
  public final AppBarLayout dashboardToolbarAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout dashboardToolbarCollapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout dashboardToolbarMainConstraintLayout;

  @NonNull
  public final MaterialTextView dashboardToolbarSubTitleMaterialTextView;

  /**
   * This is a ConstraintLayout, whatever its name says; bind casts the view with this id to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout dashboardToolbarTitleLinearLayout;

  @NonNull
  public final MaterialTextView dashboardToolbarTitleMaterialTextView;

  @NonNull
  public final MaterialButton enterButton;

  /**
   * This is an appcompat Toolbar, found under the id feedAppBarLayout, and is not an AppBarLayout.
   */
  @NonNull
  public final Toolbar feedAppBarLayout;

  @NonNull
  public final TextView meetingStart;

  /**
   * Several parameters share a type: three RoundedImageViews, two ConstraintLayouts and two
   * MaterialTextViews. Their order must match the call in bind, or views would be bound to the
   * wrong fields without any compile error.
   */
  private LayoutGroupToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull RoundedImageView avatarImageViewSmall,
      @NonNull RoundedImageView avatarImageViewSmallSub,
      @NonNull AppBarLayout dashboardToolbarAppBarLayout,
      @NonNull CollapsingToolbarLayout dashboardToolbarCollapsingToolbarLayout,
      @NonNull ConstraintLayout dashboardToolbarMainConstraintLayout,
      @NonNull MaterialTextView dashboardToolbarSubTitleMaterialTextView,
      @NonNull ConstraintLayout dashboardToolbarTitleLinearLayout,
      @NonNull MaterialTextView dashboardToolbarTitleMaterialTextView,
      @NonNull MaterialButton enterButton, @NonNull Toolbar feedAppBarLayout,
      @NonNull TextView meetingStart) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.avatarImageViewSmall = avatarImageViewSmall;
    this.avatarImageViewSmallSub = avatarImageViewSmallSub;
    this.dashboardToolbarAppBarLayout = dashboardToolbarAppBarLayout;
    this.dashboardToolbarCollapsingToolbarLayout = dashboardToolbarCollapsingToolbarLayout;
    this.dashboardToolbarMainConstraintLayout = dashboardToolbarMainConstraintLayout;
    this.dashboardToolbarSubTitleMaterialTextView = dashboardToolbarSubTitleMaterialTextView;
    this.dashboardToolbarTitleLinearLayout = dashboardToolbarTitleLinearLayout;
    this.dashboardToolbarTitleMaterialTextView = dashboardToolbarTitleMaterialTextView;
    this.enterButton = enterButton;
    this.feedAppBarLayout = feedAppBarLayout;
    this.meetingStart = meetingStart;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the AppBarLayout root itself, which bind
    // needs for its cast. attachToParent only decides whether addView runs afterwards.
    View root = inflater.inflate(R.layout.layout_group_toolbar, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches. If, for example, avatarImageView and
    // avatarImageViewSmall are found but avatarImageViewSmallSub is not, the block is left with id
    // equal to R.id.avatarImageViewSmallSub. That id is the one named in the exception.
    missingId: {
      id = R.id.avatarImageView;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatarImageViewSmall;
      RoundedImageView avatarImageViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageViewSmall == null) {
        break missingId;
      }

      id = R.id.avatarImageViewSmallSub;
      RoundedImageView avatarImageViewSmallSub = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageViewSmallSub == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups run. A root that is not an AppBarLayout
      // therefore fails with a ClassCastException here, even when later ids are also missing.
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

      id = R.id.dashboardToolbarSubTitleMaterialTextView;
      MaterialTextView dashboardToolbarSubTitleMaterialTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardToolbarSubTitleMaterialTextView == null) {
        break missingId;
      }

      id = R.id.dashboardToolbarTitleLinearLayout;
      ConstraintLayout dashboardToolbarTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardToolbarTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.dashboardToolbarTitleMaterialTextView;
      MaterialTextView dashboardToolbarTitleMaterialTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardToolbarTitleMaterialTextView == null) {
        break missingId;
      }

      id = R.id.enterButton;
      MaterialButton enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.feedAppBarLayout;
      Toolbar feedAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedAppBarLayout == null) {
        break missingId;
      }

      id = R.id.meetingStart;
      TextView meetingStart = ViewBindings.findChildViewById(rootView, id);
      if (meetingStart == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeed, so every argument is non-null,
      // which the @NonNull fields promise.
      return new LayoutGroupToolbarBinding((AppBarLayout) rootView, avatarImageView,
          avatarImageViewSmall, avatarImageViewSmallSub, dashboardToolbarAppBarLayout,
          dashboardToolbarCollapsingToolbarLayout, dashboardToolbarMainConstraintLayout,
          dashboardToolbarSubTitleMaterialTextView, dashboardToolbarTitleLinearLayout,
          dashboardToolbarTitleMaterialTextView, enterButton, feedAppBarLayout, meetingStart);
    }
    // The exception message is built from getResourceName of the failed id, so it names the
    // missing view by resource name and not by raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
