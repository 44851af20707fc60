/*
 * Binds the views of the flea_market_my_list_fragment layout to typed fields. `inflate` builds the
 * tree and hands its root to `bind`, which finds six child views in turn. It then builds the
 * object or throws, naming the first missing id. The root must be a `ConstraintLayout`, since
 * `bind` casts it without a check.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

/**
 * Each public field is final and is filled once by `bind` with a view already checked for null.
 */
public final class FleaMarketMyListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final AppCompatImageView layoutManagerImageView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  /**
   * Private, so instances come only from `bind` after every lookup has succeeded.
   */
  private FleaMarketMyListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull LinearLayoutCompat fakeToolbar,
      @NonNull AppCompatImageView layoutManagerImageView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.fakeToolbar = fakeToolbar;
    this.layoutManagerImageView = layoutManagerImageView;
    this.list = list;
    this.refresh = refresh;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleaMarketMyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleaMarketMyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, the inflater returns the new root rather than the parent, which `bind`
    // needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.flea_market_my_list_fragment, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, because the parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleaMarketMyListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with `id` left on the
    // failing id for the message below.
    missingId: {
      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      LinearLayoutCompat fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.layoutManagerImageView;
      AppCompatImageView layoutManagerImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutManagerImageView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // This is reached only when all six views were found. A root that is not a
      // `ConstraintLayout` throws `ClassCastException` here.
      return new FleaMarketMyListFragmentBinding((ConstraintLayout) rootView, closeImageView,
          fakeToolbar, layoutManagerImageView, list, refresh, toolbarTitleTextView);
    }
    // Turns the numeric id into its resource name. For example, a layout without `refresh` passes
    // four lookups, then breaks with `id` set to `R.id.refresh`, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
