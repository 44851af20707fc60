/*
 * Binds include_closeable_image, a FrameLayout holding a com.makeramen RoundedImageView and a
 * separate AppCompatImageView for closing. inflate creates the tree and bind checks both children
 * by id, throwing on the first one missing; otherwise it returns a binding whose two fields and
 * root are all non-null.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class IncludeCloseableImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final RoundedImageView imageView;

  private IncludeCloseableImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull RoundedImageView imageView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCloseableImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCloseableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.include_closeable_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCloseableImageBinding bind(@NonNull View rootView) {
    int id;
    // closeImageView is checked before imageView, so when both are missing the exception names
    // closeImageView.
    missingId: {
      // This id comes from the R class of the ae.d4y.d4you package
      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new IncludeCloseableImageBinding((FrameLayout) rootView, closeImageView, imageView);
    }
    // The break leaves id at the failed lookup, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
