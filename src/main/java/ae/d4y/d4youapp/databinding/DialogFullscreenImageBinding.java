/*
 * Binds the dialog_fullscreen_image layout, exposing an ImageView and a PhotoView as fields next
 * to the ConstraintLayout root. The inflate overloads create the view tree and delegate to bind.
 * bind fails with a NullPointerException naming the first absent id rather than returning a
 * partial binding.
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

import com.github.chrisbanes.photoview.PhotoView;

public final class DialogFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fullscreenImageCloseImageView;

  @NonNull
  public final PhotoView fullscreenImagePhotoView;

  private DialogFullscreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fullscreenImageCloseImageView,
      @NonNull PhotoView fullscreenImagePhotoView) {
    this.rootView = rootView;
    this.fullscreenImageCloseImageView = fullscreenImageCloseImageView;
    this.fullscreenImagePhotoView = fullscreenImagePhotoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If fullscreenImageCloseImageView is missing, the exception
    // names it, and the PhotoView is never searched for.
    missingId: {
      id = R.id.fullscreenImageCloseImageView;
      ImageView fullscreenImageCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImageCloseImageView == null) {
        break missingId;
      }

      id = R.id.fullscreenImagePhotoView;
      PhotoView fullscreenImagePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImagePhotoView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is handed a root that is not a
      // ConstraintLayout, even if both children were found.
      return new DialogFullscreenImageBinding((ConstraintLayout) rootView,
          fullscreenImageCloseImageView, fullscreenImagePhotoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
