/*
 * Binds the include_divider layout, whose root is a single View with no children, so bind only
 * checks for null.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class IncludeDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same object as rootView, since the layout's root is the divider itself.
   */
  @NonNull
  public final View profileDivider;

  private IncludeDividerBinding(@NonNull View rootView, @NonNull View profileDivider) {
    this.rootView = rootView;
    this.profileDivider = profileDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDividerBinding bind(@NonNull View rootView) {
    // A runtime guard despite @NonNull, which the compiler does not enforce, so a null argument
    // gets a named exception here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View view = rootView;
    return new IncludeDividerBinding(rootView, view);
  }
}
