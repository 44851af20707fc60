/*
 * Gives typed access to the twenty-four child views of the post_item layout, from the avatar and
 * name text to the like, comment, share, report and who-liked views, under a ConstraintLayout
 * root. Instances come only from the static methods: inflate builds the tree from the layout and
 * passes the root to bind. bind resolves every child by id in alphabetical field order before
 * calling the private constructor. Because bind stops at the first absent id and throws, any
 * returned instance has every field set, so its fields can be used without null checks.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PostItemBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, held privately and returned by getRoot; it is typed
   * as ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarFrame;

  /**
   * The layout must use RoundedImageView or a subclass under this id, since bind assigns the found
   * view directly to this type.
   */
  @NonNull
  public final RoundedImageView avatarImageView;

  /**
   * A ConstraintLayout Barrier positions other views but draws nothing itself, yet it is still a
   * required lookup, so removing it from the layout makes bind throw.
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

  /**
   * It is typed as ImageFilterView from ConstraintLayout's utils package rather than as a plain
   * ImageView.
   */
  @NonNull
  public final ImageFilterView correctIcon;

  @NonNull
  public final MaterialTextView dateTextView;

  @NonNull
  public final MaterialTextView groupTextView;

  /**
   * imageLike and likeImageView are separate ids, and bind requires both to exist in the layout.
   */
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
  public final MaterialTextView nameTextView;

  /**
   * Unlike the other icons, which are typed as ImageView, this field is an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView online;

  /**
   * postItemDivider and profileClickArea are held as plain View, so any view class satisfies them,
   * but only View methods are available without a cast.
   */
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
  public final MaterialTextView whoLikedLabel;

  @NonNull
  public final MaterialTextView whoLikedTextView;

  private PostItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout avatarFrame,
      @NonNull RoundedImageView avatarImageView, @NonNull Barrier barrier,
      @NonNull MaterialTextView commentCountTextView, @NonNull ImageView commentImageView,
      @NonNull ImageView contentImageView, @NonNull MaterialTextView contentTextView,
      @NonNull ImageFilterView correctIcon, @NonNull MaterialTextView dateTextView,
      @NonNull MaterialTextView groupTextView, @NonNull ImageView imageLike,
      @NonNull FrameLayout likeArea, @NonNull MaterialTextView likeCountTextView,
      @NonNull ImageView likeImageView, @NonNull ImageView moreImageView,
      @NonNull MaterialTextView nameTextView, @NonNull AppCompatImageView online,
      @NonNull View postItemDivider, @NonNull ImageView postItemReportImageView,
      @NonNull View profileClickArea, @NonNull ImageView shareButton,
      @NonNull ImageView verifyImageView, @NonNull MaterialTextView whoLikedLabel,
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
    this.groupTextView = groupTextView;
    this.imageLike = imageLike;
    this.likeArea = likeArea;
    this.likeCountTextView = likeCountTextView;
    this.likeImageView = likeImageView;
    this.moreImageView = moreImageView;
    this.nameTextView = nameTextView;
    this.online = online;
    this.postItemDivider = postItemDivider;
    this.postItemReportImageView = postItemReportImageView;
    this.profileClickArea = profileClickArea;
    this.shareButton = shareButton;
    this.verifyImageView = verifyImageView;
    this.whoLikedLabel = whoLikedLabel;
    this.whoLikedTextView = whoLikedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means parent only supplies layout params; when attachToParent is
    // true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below with id
    // still holding the id that was not found. Reaching the return happens only when all
    // twenty-four lookups succeed.
    missingId: {
      id = R.id.avatarFrame;
      // findChildViewById returns the view typed by the assignment target, so a view of an
      // incompatible class under this id throws ClassCastException here rather than being reported
      // as missing.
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

      // This lookup and the one for profileClickArea target plain View, so only a missing id can
      // fail them.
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

      id = R.id.whoLikedLabel;
      MaterialTextView whoLikedLabel = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedLabel == null) {
        break missingId;
      }

      // Lookups run in field order, so for a layout lacking both whoLikedLabel and
      // whoLikedTextView, the error names whoLikedLabel.
      id = R.id.whoLikedTextView;
      MaterialTextView whoLikedTextView = ViewBindings.findChildViewById(rootView, id);
      if (whoLikedTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order; the
      // root cast succeeds only if the layout's top element is a ConstraintLayout.
      return new PostItemBinding((ConstraintLayout) rootView, avatarFrame, avatarImageView, barrier,
          commentCountTextView, commentImageView, contentImageView, contentTextView, correctIcon,
          dateTextView, groupTextView, imageLike, likeArea, likeCountTextView, likeImageView,
          moreImageView, nameTextView, online, postItemDivider, postItemReportImageView,
          profileClickArea, shareButton, verifyImageView, whoLikedLabel, whoLikedTextView);
    }
    // getResourceName gives the full name of the missing id, for example one ending in
    // :id/shareButton when that view is absent, and the thrown NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
