/*
 * Wraps the progress-indicator layout, whose root is a FrameLayout, with no child views bound;
 * bind only checks and casts the root.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewProgressIndicatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back. Attaching below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressIndicatorBinding bind(@NonNull View rootView) {
    // This is the only guard here; a non-FrameLayout root still fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewProgressIndicatorBinding((FrameLayout) rootView);
  }
}
