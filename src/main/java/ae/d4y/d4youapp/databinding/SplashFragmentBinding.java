/*
 * Binds R.layout.splash_fragment, whose only bound view is its root FrameLayout. bind performs no
 * child lookups, so it cannot fail on a missing id; it only checks for null and casts, and both
 * fields end up referring to the same object.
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

public final class SplashFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashRoot;

  private SplashFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout splashRoot) {
    this.rootView = rootView;
    this.splashRoot = splashRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashFragmentBinding bind(@NonNull View rootView) {
    // Explicit check so a null argument fails here with the message "rootView" instead of later on
    // use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // splashRoot is the root itself, not a child; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout splashRoot = (FrameLayout) rootView;

    // rootView and splashRoot refer to one view, so getRoot() and splashRoot are interchangeable.
    return new SplashFragmentBinding((FrameLayout) rootView, splashRoot);
  }
}
