/*
 * Binds a LinearLayout-rooted row layout to typed references for its name text and its thumbnail
 * image. Both inflate overloads pass the inflated root to bind, which resolves the two children by
 * id. bind returns the binding only if both are found and throws a NullPointerException naming the
 * missing one otherwise.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class RowFilterThumbnailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView filterName;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Private; only bind calls it, after both lookups have succeeded.
   */
  private RowFilterThumbnailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView filterName, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterThumbnailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root itself; attaching, if asked for, is
    // done afterwards by addView.
    View root = inflater.inflate(R.layout.row_filter_thumbnails, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, because addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterThumbnailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with its id in {@code id}.
    int id;
    missingId: {
      // The lookup uses the layout's id filter_name, although the field is named filterName.
      id = R.id.filter_name;
      MaterialTextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new RowFilterThumbnailsBinding((LinearLayout) rootView, filterName, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the row has filter_name but no thumbnail, id holds R.id.thumbnail and the
    // message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
