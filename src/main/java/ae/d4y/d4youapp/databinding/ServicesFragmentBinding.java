/*
 * Binds the services_fragment layout, whose ConstraintLayout root holds a FrameLayout, a title
 * text, a filter image and a ComposeView. inflate reads the layout resource and delegates to bind,
 * which resolves the four children by id and fails on the first absent one, so a returned binding
 * always has all four fields set.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ServicesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fakeToolbar;

  @NonNull
  public final AppCompatImageView filterImageView;

  @NonNull
  public final ComposeView marketComposable;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  private ServicesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fakeToolbar, @NonNull AppCompatImageView filterImageView,
      @NonNull ComposeView marketComposable, @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.fakeToolbar = fakeToolbar;
    this.filterImageView = filterImageView;
    this.marketComposable = marketComposable;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root matching layout params; attaching is left to the
    // check below, so the root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.services_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // The ids are checked in field order. If fakeToolbar and marketComposable were both missing,
    // only fakeToolbar is reported, since the block is left at the first null.
    missingId: {
      id = R.id.fakeToolbar;
      FrameLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.filterImageView;
      AppCompatImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.marketComposable;
      // marketComposable is only located here; no content is set on it in this class.
      ComposeView marketComposable = ViewBindings.findChildViewById(rootView, id);
      if (marketComposable == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // bind accepts any View but casts it to ConstraintLayout, so binding a view with another
      // root type fails with ClassCastException.
      return new ServicesFragmentBinding((ConstraintLayout) rootView, fakeToolbar, filterImageView,
          marketComposable, toolbarTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
