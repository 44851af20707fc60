/*
 * Holds final references to the views of the comment_item layout, whose root is a
 * ConstraintLayout. Inflation always produces a detached root, which is added to the parent only
 * when asked and then passed to bind. bind resolves twelve child IDs in sequence and stops at the
 * first one that is absent, throwing a NullPointerException that names it. Only when all twelve
 * resolve does it call the private constructor, so no field of a returned instance is null.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding class that allows for more efficient and type-safe interaction with views in your
 * layout file. An instance of the binding class contains direct references to all views
 * that have IDs in the corresponding layout.
 */
public final class CommentItemBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so this field's type is a requirement on the
   * layout's root, not just a declaration.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final LinearLayoutCompat blockLinearLayoutCompat;

  @NonNull
  public final MaterialTextView contentTextView;

  @NonNull
  public final MaterialTextView dateTextView;

  @NonNull
  public final AppCompatImageView deleteImageView;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup in bind. Its presence is
   * checked, but its class is not.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat likeArea;

  @NonNull
  public final AppCompatImageView likeImageView;

  @NonNull
  public final MaterialTextView likesCountLabel;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final AppCompatImageView online;

  @NonNull
  public final AppCompatImageView reportImageView;

  /**
   * Private and reached only from bind, after each argument has passed its null check.
   */
  private CommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImageView,
      @NonNull LinearLayoutCompat blockLinearLayoutCompat,
      @NonNull MaterialTextView contentTextView, @NonNull MaterialTextView dateTextView,
      @NonNull AppCompatImageView deleteImageView, @NonNull View divider,
      @NonNull LinearLayoutCompat likeArea, @NonNull AppCompatImageView likeImageView,
      @NonNull MaterialTextView likesCountLabel, @NonNull MaterialTextView nameTextView,
      @NonNull AppCompatImageView online, @NonNull AppCompatImageView reportImageView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.blockLinearLayoutCompat = blockLinearLayoutCompat;
    this.contentTextView = contentTextView;
    this.dateTextView = dateTextView;
    this.deleteImageView = deleteImageView;
    this.divider = divider;
    this.likeArea = likeArea;
    this.likeImageView = likeImageView;
    this.likesCountLabel = likesCountLabel;
    this.nameTextView = nameTextView;
    this.online = online;
    this.reportImageView = reportImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is the layout root for bind to
    // cast. The optional parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before any
      // view is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The order of these steps decides which ID the error names. With dateTextView and likeArea
    // both absent, the break happens at dateTextView, so only that ID appears in the message.
    missingId: {
      id = R.id.avatarImageView;
      // The lookup covers views below rootView, so a root that merely carries this ID does not
      // count.
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.blockLinearLayoutCompat;
      LinearLayoutCompat blockLinearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (blockLinearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      MaterialTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      MaterialTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.deleteImageView;
      AppCompatImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.divider;
      // With View as the target type, no cast can fail on this assignment; only a missing view
      // causes the break.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.likeArea;
      LinearLayoutCompat likeArea = ViewBindings.findChildViewById(rootView, id);
      if (likeArea == null) {
        break missingId;
      }

      id = R.id.likeImageView;
      AppCompatImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeImageView == null) {
        break missingId;
      }

      id = R.id.likesCountLabel;
      MaterialTextView likesCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (likesCountLabel == null) {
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

      id = R.id.reportImageView;
      AppCompatImageView reportImageView = ViewBindings.findChildViewById(rootView, id);
      if (reportImageView == null) {
        break missingId;
      }

      // All twelve lookups succeeded by this point. A root that is not a ConstraintLayout still
      // fails here with a ClassCastException.
      return new CommentItemBinding((ConstraintLayout) rootView, avatarImageView,
          blockLinearLayoutCompat, contentTextView, dateTextView, deleteImageView, divider,
          likeArea, likeImageView, likesCountLabel, nameTextView, online, reportImageView);
    }
    // After a break, id holds the last ID assigned, which is the first one that was not found.
    // getResourceName turns it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
