/*
 * Holds final references to the views of the comment__meeting_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and delegate to bind. bind resolves twelve child IDs in a fixed order. It builds the
 * binding through the private constructor only if all of them resolve, and otherwise throws a
 * NullPointerException that names the first absent ID. Several IDs are the same R.id constants
 * used elsewhere, but each lookup searches only under the root it is given.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
public final class CommentMeetingItemBinding implements ViewBinding {
  /**
   * bind casts its argument to this class, so a root of any other type fails with a
   * ClassCastException once every child lookup has passed.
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

  /**
   * Declared as plain View, so the lookup accepts any view class under this ID and checks only
   * that one exists.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat likeArea;

  @NonNull
  public final AppCompatImageView likeImageView;

  @NonNull
  public final MaterialTextView likesCountLabel;

  /**
   * Declared as ImageView, so subclasses such as AppCompatImageView also satisfy the assignment in
   * bind.
   */
  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final MaterialTextView nameTextView;

  /**
   * Like divider, typed as plain View. Only its existence is enforced, not its class.
   */
  @NonNull
  public final View profileClickArea;

  @NonNull
  public final AppCompatImageView reportImageView;

  /**
   * Callable only from bind, which passes views in the same order as its lookups.
   */
  private CommentMeetingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImageView,
      @NonNull LinearLayoutCompat blockLinearLayoutCompat,
      @NonNull MaterialTextView contentTextView, @NonNull MaterialTextView dateTextView,
      @NonNull View divider, @NonNull LinearLayoutCompat likeArea,
      @NonNull AppCompatImageView likeImageView, @NonNull MaterialTextView likesCountLabel,
      @NonNull ImageView moreImageView, @NonNull MaterialTextView nameTextView,
      @NonNull View profileClickArea, @NonNull AppCompatImageView reportImageView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.blockLinearLayoutCompat = blockLinearLayoutCompat;
    this.contentTextView = contentTextView;
    this.dateTextView = dateTextView;
    this.divider = divider;
    this.likeArea = likeArea;
    this.likeImageView = likeImageView;
    this.likesCountLabel = likesCountLabel;
    this.moreImageView = moreImageView;
    this.nameTextView = nameTextView;
    this.profileClickArea = profileClickArea;
    this.reportImageView = reportImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentMeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentMeetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind casts. parent,
    // when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.comment__meeting_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentMeetingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Because id is reassigned before each lookup, a break reports exactly the step that failed.
    // For example, if moreImageView is absent while the eight views before it are present, the
    // error names moreImageView, and nameTextView, profileClickArea and reportImageView are never
    // searched for.
    missingId: {
      id = R.id.avatarImageView;
      // The search covers descendants of rootView, not rootView itself. The class expected is the
      // one this variable declares, and a mismatch throws a ClassCastException at this assignment.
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

      id = R.id.divider;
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

      id = R.id.profileClickArea;
      View profileClickArea = ViewBindings.findChildViewById(rootView, id);
      if (profileClickArea == null) {
        break missingId;
      }

      id = R.id.reportImageView;
      AppCompatImageView reportImageView = ViewBindings.findChildViewById(rootView, id);
      if (reportImageView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new CommentMeetingItemBinding((ConstraintLayout) rootView, avatarImageView,
          blockLinearLayoutCompat, contentTextView, dateTextView, divider, likeArea, likeImageView,
          likesCountLabel, moreImageView, nameTextView, profileClickArea, reportImageView);
    }
    // Resolves the id left by the failing step into its resource name for the exception message.
    // The local shares the label's name without conflict, since Java keeps labels in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
