/*
 * Wraps the views of the no_internet_connection_fragment layout, two text views, an image and a
 * swipe-to-refresh container, in typed fields. The one-argument inflate delegates to the
 * three-argument form, which inflates detached, optionally adds the root to the parent, and passes
 * it to bind. bind resolves the four children in a fixed order and stops at the first one absent,
 * throwing with that id's resource name. No state is kept beyond the final fields set once in the
 * private constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class NoInternetConnectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView callToAction;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final ImageView noConnectionImage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private NoInternetConnectionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView callToAction, @NonNull MaterialTextView message,
      @NonNull ImageView noConnectionImage, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.message = message;
    this.noConnectionImage = noConnectionImage;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of being passed through, so root is always
    // the layout's LinearLayout and never the parent; a true flag with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.no_internet_connection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetConnectionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, and id keeps the last id
    // tried. For example, if message is absent, id stays R.id.message and the error names it, even
    // if later views are also missing.
    missingId: {
      id = R.id.callToAction;
      MaterialTextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.noConnectionImage;
      ImageView noConnectionImage = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionImage == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NoInternetConnectionFragmentBinding((LinearLayout) rootView, callToAction, message,
          noConnectionImage, swipeRefreshLayout);
    }
    // Only reachable through a break; getResourceName gives the package:type/name form of the
    // missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
