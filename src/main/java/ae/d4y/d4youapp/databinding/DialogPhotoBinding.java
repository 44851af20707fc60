/*
 * Wraps the dialog_photo layout: a ConstraintLayout root holding a camera group and a gallery
 * group, each made of a plain View, an ImageView and a MaterialTextView, plus a title text.
 * Callers obtain an instance from inflate or bind. inflate builds the views and passes the root to
 * bind, which looks up seven children in turn and constructs the binding only if none is missing.
 * Fields are final and public, so after construction the set of referenced views cannot change.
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

import com.google.android.material.textview.MaterialTextView;

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under this id; callers needing a
   * specific subtype must cast it themselves, as with galleryArea.
   */
  @NonNull
  public final View cameraArea;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final MaterialTextView cameraLabel;

  @NonNull
  public final MaterialTextView dialogTitle;

  @NonNull
  public final View galleryArea;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final MaterialTextView galleryLabel;

  private DialogPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull View cameraArea,
      @NonNull ImageView cameraIcon, @NonNull MaterialTextView cameraLabel,
      @NonNull MaterialTextView dialogTitle, @NonNull View galleryArea,
      @NonNull ImageView galleryIcon, @NonNull MaterialTextView galleryLabel) {
    this.rootView = rootView;
    this.cameraArea = cameraArea;
    this.cameraIcon = cameraIcon;
    this.cameraLabel = cameraLabel;
    this.dialogTitle = dialogTitle;
    this.galleryArea = galleryArea;
    this.galleryIcon = galleryIcon;
    this.galleryLabel = galleryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the optional addView below does. Passing true with a
    // null parent therefore fails at that call.
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: each failed lookup breaks out with id still set to
    // that view's id. For example, if only galleryIcon is missing, cameraArea through galleryArea
    // are found, the break happens at galleryIcon, and galleryLabel is never looked up.
    missingId: {
      id = R.id.cameraArea;
      View cameraArea = ViewBindings.findChildViewById(rootView, id);
      if (cameraArea == null) {
        break missingId;
      }

      id = R.id.cameraIcon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.cameraLabel;
      MaterialTextView cameraLabel = ViewBindings.findChildViewById(rootView, id);
      if (cameraLabel == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      MaterialTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.galleryArea;
      View galleryArea = ViewBindings.findChildViewById(rootView, id);
      if (galleryArea == null) {
        break missingId;
      }

      id = R.id.galleryIcon;
      ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.galleryLabel;
      MaterialTextView galleryLabel = ViewBindings.findChildViewById(rootView, id);
      if (galleryLabel == null) {
        break missingId;
      }

      return new DialogPhotoBinding((ConstraintLayout) rootView, cameraArea, cameraIcon,
          cameraLabel, dialogTitle, galleryArea, galleryIcon, galleryLabel);
    }
    // Builds the error from the resource name of the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
