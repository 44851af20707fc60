/*
 * Binds R.layout.swipe_item, whose CardView root holds an image, two text views and four
 * FrameLayout overlays named for the top, bottom, left and right edges. The inflate overloads
 * build the tree and pass it to bind, which looks up seven ids in field order and throws at the
 * first one it cannot find, so an instance always has all seven views. The overlay ids are
 * snake_case while their fields are camelCase, so renaming must follow the R.id names, not the
 * fields.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SwipeItemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to CardView, so another root type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout bottomOverlay;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final MaterialTextView locationTextView;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final FrameLayout topOverlay;

  /**
   * Private so that only bind creates instances; four parameters are FrameLayout and two are
   * MaterialTextView, so argument order must match the call in bind exactly or views land in the
   * wrong fields without any compile error.
   */
  private SwipeItemBinding(@NonNull CardView rootView, @NonNull FrameLayout bottomOverlay,
      @NonNull RoundedImageView imageView, @NonNull FrameLayout leftOverlay,
      @NonNull MaterialTextView locationTextView, @NonNull MaterialTextView nameTextView,
      @NonNull FrameLayout rightOverlay, @NonNull FrameLayout topOverlay) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.imageView = imageView;
    this.leftOverlay = leftOverlay;
    this.locationTextView = locationTextView;
    this.nameTextView = nameTextView;
    this.rightOverlay = rightOverlay;
    this.topOverlay = topOverlay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so root stays the CardView; parent, if any, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.swipe_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Field bottomOverlay comes from id bottom_overlay; the same mapping applies to the other
      // three overlays.
      id = R.id.bottom_overlay;
      FrameLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.imageView;
      // Typed as RoundedImageView from the makeramen library; a plain ImageView under this id
      // throws ClassCastException on assignment.
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      MaterialTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      // Example: if top_overlay is absent, the six earlier lookups succeed, id is R.id.top_overlay
      // when this check breaks, and the exception names top_overlay.
      id = R.id.top_overlay;
      FrameLayout topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // Reached only when all seven lookups found views of the expected types.
      return new SwipeItemBinding((CardView) rootView, bottomOverlay, imageView, leftOverlay,
          locationTextView, nameTextView, rightOverlay, topOverlay);
    }
    // Resolves the failing id to its package:id/entry name, so the message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
