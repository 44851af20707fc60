/*
 * Gives typed access to the thirty required views of the video_post_item layout. Twenty-nine are
 * found by id under the root, and rootContainer is the root itself. Both inflate overloads lead to
 * bind, which checks the ids in a fixed order and builds the holder only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first missing id. Each lookup's
 * result is cast to the declared field type, so a layout element of another class fails with
 * ClassCastException instead.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.autovideo.AutoPlayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VideoPostItemBinding implements ViewBinding {
  /**
   * Root of the inflated item. rootContainer holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other view fields, this is assigned once in the constructor and is non-null, because
   * bind refuses to build a binding with any view missing.
   */
  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final RoundedImageView avatarImageView;

  /**
   * Barrier is a ConstraintLayout helper view. It is still looked up by id, and a missing one
   * fails bind like any drawn view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialTextView commentCountTextView;

  @NonNull
  public final ImageView commentImageView;

  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final MaterialTextView contentTextView;

  @NonNull
  public final ImageFilterView correctIcon;

  @NonNull
  public final MaterialTextView dateTextView;

  /**
   * Declared as the app's AutoPlayer class, so the element under this id must be AutoPlayer or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AutoPlayer exoPlayer;

  @NonNull
  public final MaterialTextView groupTextView;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final FrameLayout likeArea;

  @NonNull
  public final MaterialTextView likeCountTextView;

  @NonNull
  public final ImageView likeImageView;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final CheckBox muteCheckbox;

  @NonNull
  public final CardView muteCheckboxCard;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final AppCompatImageView online;

  @NonNull
  public final ImageView placeholderPlayer;

  /**
   * Typed as a plain View, so any view class may sit under this id.
   */
  @NonNull
  public final View postItemDivider;

  @NonNull
  public final ImageView postItemReportImageView;

  /**
   * Also a plain View, so its class in the layout can change without touching this binding.
   */
  @NonNull
  public final View profileClickArea;

  /**
   * Same instance as the root view. bind fills it by casting, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView verifyImageView;

  @NonNull
  public final ProgressBar videoIcon;

  @NonNull
  public final MaterialTextView whoLikedLabel;

  @NonNull
  public final MaterialTextView whoLikedTextView;

  /**
   * All arguments are positional, and there are nine ImageView and eight MaterialTextView
   * parameters. Swapping two of the same type still compiles, so this order must match the call at
   * the end of bind.
   */
  private VideoPostItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarFrame, @NonNull RoundedImageView avatarImageView,
      @NonNull Barrier barrier, @NonNull MaterialTextView commentCountTextView,
      @NonNull ImageView commentImageView, @NonNull ImageView contentImageView,
      @NonNull MaterialTextView contentTextView, @NonNull ImageFilterView correctIcon,
      @NonNull MaterialTextView dateTextView, @NonNull AutoPlayer exoPlayer,
      @NonNull MaterialTextView groupTextView, @NonNull ImageView imageLike,
      @NonNull FrameLayout likeArea, @NonNull MaterialTextView likeCountTextView,
      @NonNull ImageView likeImageView, @NonNull ImageView moreImageView,
      @NonNull CheckBox muteCheckbox, @NonNull CardView muteCheckboxCard,
      @NonNull MaterialTextView nameTextView, @NonNull AppCompatImageView online,
      @NonNull ImageView placeholderPlayer, @NonNull View postItemDivider,
      @NonNull ImageView postItemReportImageView, @NonNull View profileClickArea,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView shareButton,
      @NonNull ImageView verifyImageView, @NonNull ProgressBar videoIcon,
      @NonNull MaterialTextView whoLikedLabel, @NonNull MaterialTextView whoLikedTextView) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.avatarImageView = avatarImageView;
    this.barrier = barrier;
    this.commentCountTextView = commentCountTextView;
    this.commentImageView = commentImageView;
    this.contentImageView = contentImageView;
    this.contentTextView = contentTextView;
    this.correctIcon = correctIcon;
    this.dateTextView = dateTextView;
    this.exoPlayer = exoPlayer;
    this.groupTextView = groupTextView;
    this.imageLike = imageLike;
    this.likeArea = likeArea;
    this.likeCountTextView = likeCountTextView;
    this.likeImageView = likeImageView;
    this.moreImageView = moreImageView;
    this.muteCheckbox = muteCheckbox;
    this.muteCheckboxCard = muteCheckboxCard;
    this.nameTextView = nameTextView;
    this.online = online;
    this.placeholderPlayer = placeholderPlayer;
    this.postItemDivider = postItemDivider;
    this.postItemReportImageView = postItemReportImageView;
    this.profileClickArea = profileClickArea;
    this.rootContainer = rootContainer;
    this.shareButton = shareButton;
    this.verifyImageView = verifyImageView;
    this.videoIcon = videoIcon;
    this.whoLikedLabel = whoLikedLabel;
    this.whoLikedTextView = whoLikedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout as rootContainer.
    return rootView;
  }

  @NonNull
  public static VideoPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. Attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.video_post_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPostItemBinding bind(@NonNull View rootView) {
    // A missing view records its id and leaves the block so it can be reported below.
    int id;
    // Lookups run top to bottom in this block. For example, if both avatarFrame and shareButton
    // are missing, only avatarFrame is reported, because the first failed check leaves the block.
    missingId: {
      // The lookup helper searches below the root, not the root itself. This is why the root-level
      // fields come from casts rather than from this call.
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, R.id.avatarFrame);
      if (avatarFrame == null) {
        id = R.id.avatarFrame;
        break missingId;
      }
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, R.id.avatarImageView);
      if (avatarImageView == null) {
        id = R.id.avatarImageView;
        break missingId;
      }
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        id = R.id.barrier;
        break missingId;
      }
      MaterialTextView commentCountTextView = ViewBindings.findChildViewById(rootView, R.id.commentCountTextView);
      if (commentCountTextView == null) {
        id = R.id.commentCountTextView;
        break missingId;
      }
      ImageView commentImageView = ViewBindings.findChildViewById(rootView, R.id.commentImageView);
      if (commentImageView == null) {
        id = R.id.commentImageView;
        break missingId;
      }
      ImageView contentImageView = ViewBindings.findChildViewById(rootView, R.id.contentImageView);
      if (contentImageView == null) {
        id = R.id.contentImageView;
        break missingId;
      }
      MaterialTextView contentTextView = ViewBindings.findChildViewById(rootView, R.id.contentTextView);
      if (contentTextView == null) {
        id = R.id.contentTextView;
        break missingId;
      }
      ImageFilterView correctIcon = ViewBindings.findChildViewById(rootView, R.id.correctIcon);
      if (correctIcon == null) {
        id = R.id.correctIcon;
        break missingId;
      }
      MaterialTextView dateTextView = ViewBindings.findChildViewById(rootView, R.id.dateTextView);
      if (dateTextView == null) {
        id = R.id.dateTextView;
        break missingId;
      }
      // The generic lookup returns the type of the variable, so an element of another class under
      // this id throws ClassCastException here.
      AutoPlayer exoPlayer = ViewBindings.findChildViewById(rootView, R.id.exoPlayer);
      if (exoPlayer == null) {
        id = R.id.exoPlayer;
        break missingId;
      }
      MaterialTextView groupTextView = ViewBindings.findChildViewById(rootView, R.id.groupTextView);
      if (groupTextView == null) {
        id = R.id.groupTextView;
        break missingId;
      }
      ImageView imageLike = ViewBindings.findChildViewById(rootView, R.id.imageLike);
      if (imageLike == null) {
        id = R.id.imageLike;
        break missingId;
      }
      FrameLayout likeArea = ViewBindings.findChildViewById(rootView, R.id.likeArea);
      if (likeArea == null) {
        id = R.id.likeArea;
        break missingId;
      }
      MaterialTextView likeCountTextView = ViewBindings.findChildViewById(rootView, R.id.likeCountTextView);
      if (likeCountTextView == null) {
        id = R.id.likeCountTextView;
        break missingId;
      }
      ImageView likeImageView = ViewBindings.findChildViewById(rootView, R.id.likeImageView);
      if (likeImageView == null) {
        id = R.id.likeImageView;
        break missingId;
      }
      ImageView moreImageView = ViewBindings.findChildViewById(rootView, R.id.moreImageView);
      if (moreImageView == null) {
        id = R.id.moreImageView;
        break missingId;
      }
      CheckBox muteCheckbox = ViewBindings.findChildViewById(rootView, R.id.muteCheckbox);
      if (muteCheckbox == null) {
        id = R.id.muteCheckbox;
        break missingId;
      }
      CardView muteCheckboxCard = ViewBindings.findChildViewById(rootView, R.id.muteCheckboxCard);
      if (muteCheckboxCard == null) {
        id = R.id.muteCheckboxCard;
        break missingId;
      }
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
      if (nameTextView == null) {
        id = R.id.nameTextView;
        break missingId;
      }
      AppCompatImageView online = ViewBindings.findChildViewById(rootView, R.id.online);
      if (online == null) {
        id = R.id.online;
        break missingId;
      }
      ImageView placeholderPlayer = ViewBindings.findChildViewById(rootView, R.id.placeholderPlayer);
      if (placeholderPlayer == null) {
        id = R.id.placeholderPlayer;
        break missingId;
      }
      View postItemDivider = ViewBindings.findChildViewById(rootView, R.id.postItemDivider);
      if (postItemDivider == null) {
        id = R.id.postItemDivider;
        break missingId;
      }
      ImageView postItemReportImageView = ViewBindings.findChildViewById(rootView, R.id.postItemReportImageView);
      if (postItemReportImageView == null) {
        id = R.id.postItemReportImageView;
        break missingId;
      }
      View profileClickArea = ViewBindings.findChildViewById(rootView, R.id.profileClickArea);
      if (profileClickArea == null) {
        id = R.id.profileClickArea;
        break missingId;
      }
      // This cast runs before the shareButton lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, even if later ids are also missing.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, R.id.shareButton);
      if (shareButton == null) {
        id = R.id.shareButton;
        break missingId;
      }
      ImageView verifyImageView = ViewBindings.findChildViewById(rootView, R.id.verifyImageView);
      if (verifyImageView == null) {
        id = R.id.verifyImageView;
        break missingId;
      }
      ProgressBar videoIcon = ViewBindings.findChildViewById(rootView, R.id.videoIcon);
      if (videoIcon == null) {
        id = R.id.videoIcon;
        break missingId;
      }
      MaterialTextView whoLikedLabel = ViewBindings.findChildViewById(rootView, R.id.whoLikedLabel);
      if (whoLikedLabel == null) {
        id = R.id.whoLikedLabel;
        break missingId;
      }
      MaterialTextView whoLikedTextView = ViewBindings.findChildViewById(rootView, R.id.whoLikedTextView);
      if (whoLikedTextView == null) {
        id = R.id.whoLikedTextView;
        break missingId;
      }
      // Reached only after all twenty-nine id lookups passed. The root appears twice in the call,
      // as rootView and as rootContainer.
      return new VideoPostItemBinding((ConstraintLayout) rootView, avatarFrame, avatarImageView,
          barrier, commentCountTextView, commentImageView, contentImageView, contentTextView,
          correctIcon, dateTextView, exoPlayer, groupTextView, imageLike, likeArea, likeCountTextView,
          likeImageView, moreImageView, muteCheckbox, muteCheckboxCard, nameTextView, online,
          placeholderPlayer, postItemDivider, postItemReportImageView, profileClickArea, rootContainer,
          shareButton, verifyImageView, videoIcon, whoLikedLabel, whoLikedTextView);
    }
    // The numeric id becomes its package:type/entry resource name, so the message identifies the
    // missing element by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
