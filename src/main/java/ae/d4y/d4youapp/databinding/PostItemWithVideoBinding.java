/*
 * Wraps the inflated post_item_with_video layout so callers reach its 29 child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind finds every child by its R.id and passes them all to the private constructor,
 * and it can also be called directly on a view inflated elsewhere. Construction is all or nothing:
 * if any child is absent, bind throws before an object exists, so a returned binding has every
 * field set. The root must be a ConstraintLayout for the cast in bind to succeed.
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

public final class PostItemWithVideoBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final RoundedImageView avatarImageView;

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
   * AutoPlayer is the app's own type, so the view with this ID must be that class or a subclass
   * for the lookup's result to be assignable here.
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

  @NonNull
  public final View postItemDivider;

  @NonNull
  public final ImageView postItemReportImageView;

  @NonNull
  public final View profileClickArea;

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

  private PostItemWithVideoBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull ImageView shareButton, @NonNull ImageView verifyImageView,
      @NonNull ProgressBar videoIcon, @NonNull MaterialTextView whoLikedLabel,
      @NonNull MaterialTextView whoLikedTextView) {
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
    this.shareButton = shareButton;
    this.verifyImageView = verifyImageView;
    this.videoIcon = videoIcon;
    this.whoLikedLabel = whoLikedLabel;
    this.whoLikedTextView = whoLikedTextView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so the caller gets the whole item tree
   * whose children these fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to be built against
   * and the view is not attached anywhere; the caller must add it.
   */
  @NonNull
  public static PostItemWithVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static PostItemWithVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than parent, while parent is still used to build the root's layout parameters.
    // Attaching is then done separately below.
    View root = inflater.inflate(R.layout.post_item_with_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception comes with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Resolves the children of an already inflated tree. rootView must come from
   * post_item_with_video, or from a layout with the same IDs and view types, or a lookup or the
   * final cast fails.
   */
  @NonNull
  public static PostItemWithVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block stands in for 29 nested ifs: each break skips the return and falls through
    // to the error path, with id still holding the ID that failed.
    missingId: {
      // id is set before each lookup, not after, so it names the view being searched when a break
      // happens. For example, if avatarFrame and avatarImageView are found but barrier is not, id
      // is R.id.barrier and the message names that entry.
      id = R.id.avatarFrame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.commentCountTextView;
      MaterialTextView commentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTextView == null) {
        break missingId;
      }

      id = R.id.commentImageView;
      ImageView commentImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentImageView == null) {
        break missingId;
      }

      id = R.id.contentImageView;
      ImageView contentImageView = ViewBindings.findChildViewById(rootView, id);
      if (contentImageView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      MaterialTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.correctIcon;
      ImageFilterView correctIcon = ViewBindings.findChildViewById(rootView, id);
      if (correctIcon == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      MaterialTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.exoPlayer;
      AutoPlayer exoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.groupTextView;
      MaterialTextView groupTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTextView == null) {
        break missingId;
      }

      id = R.id.imageLike;
      ImageView imageLike = ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.likeArea;
      FrameLayout likeArea = ViewBindings.findChildViewById(rootView, id);
      if (likeArea == null) {
        break missingId;
      }

      id = R.id.likeCountTextView;
      MaterialTextView likeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTextView == null) {
        break missingId;
      }

      id = R.id.likeImageView;
      ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeImageView == null) {
        break missingId;
      }

      id = R.id.moreImageView;
      ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.muteCheckbox;
      CheckBox muteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (muteCheckbox == null) {
        break missingId;
      }

      id = R.id.muteCheckboxCard;
      CardView muteCheckboxCard = ViewBindings.findChildViewById(rootView, id);
      if (muteCheckboxCard == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.online;
      AppCompatImageView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.placeholderPlayer;
      ImageView placeholderPlayer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderPlayer == null) {
        break missingId;
      }

      id = R.id.postItemDivider;
      View postItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (postItemDivider == null) {
        break missingId;
      }

      id = R.id.postItemReportImageView;
      ImageView postItemReportImageView = ViewBindings.findChildViewById(rootView, id);
      if (postItemReportImageView == null) {
        break missingId;
      }

      id = R.id.profileClickArea;
      View profileClickArea = ViewBindings.findChildViewById(rootView, id);
      if (profileClickArea == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.verifyImageView;
      ImageView verifyImageView = ViewBindings.findChildViewById(rootView, id);
      if (verifyImageView == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ProgressBar videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.whoLikedLabel;
      MaterialTextView whoLikedLabel = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedLabel == null) {
        break missingId;
      }

      id = R.id.whoLikedTextView;
      MaterialTextView whoLikedTextView = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedTextView == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast throws ClassCastException if the root
      // view is not a ConstraintLayout, even though every child was found.
      return new PostItemWithVideoBinding((ConstraintLayout) rootView, avatarFrame, avatarImageView,
          barrier, commentCountTextView, commentImageView, contentImageView, contentTextView,
          correctIcon, dateTextView, exoPlayer, groupTextView, imageLike, likeArea,
          likeCountTextView, likeImageView, moreImageView, muteCheckbox, muteCheckboxCard,
          nameTextView, online, placeholderPlayer, postItemDivider, postItemReportImageView,
          profileClickArea, shareButton, verifyImageView, videoIcon, whoLikedLabel, whoLikedTextView);
    }
    // getResourceName turns the integer ID into its full resource name (package, type and entry),
    // which reads better in the message than the raw number. It throws Resources.NotFoundException
    // if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the missing view's name, and no
    // partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
