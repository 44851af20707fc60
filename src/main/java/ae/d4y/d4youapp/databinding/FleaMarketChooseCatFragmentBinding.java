/*
 * Turns the flea_market_choose_cat_fragment layout, whose root is a ConstraintLayout, into a
 * holder with five views: a FrameLayout fakeToolbar, back and apply icons, a title text and a
 * RecyclerView named list. inflate builds the tree and passes its root to bind. bind finds the
 * five descendants by ID in a fixed order, casts the root, and throws a NullPointerException
 * naming the first absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class FleaMarketChooseCatFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView applyImageView;

  @NonNull
  public final AppCompatImageView backImageView;

  /**
   * In FeedFragmentBinding and FiltersFragmentBinding, fakeToolbar is a LinearLayoutCompat, but
   * here it is a FrameLayout. Code that handles several screens cannot treat these fields as one
   * type.
   */
  @NonNull
  public final FrameLayout fakeToolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  private FleaMarketChooseCatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView applyImageView, @NonNull AppCompatImageView backImageView,
      @NonNull FrameLayout fakeToolbar, @NonNull RecyclerView list,
      @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.applyImageView = applyImageView;
    this.backImageView = backImageView;
    this.fakeToolbar = fakeToolbar;
    this.list = list;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleaMarketChooseCatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleaMarketChooseCatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives this layout's root. If the inflater attached the
    // view, it would return the parent instead.
    View root = inflater.inflate(R.layout.flea_market_choose_cat_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleaMarketChooseCatFragmentBinding bind(@NonNull View rootView) {
    // Checks each required child in order; the first missing one is reported by its ID.
    int id;
    // Each lookup records its ID first, so a break leaves the absent view's ID in id.
    missingId: {
      id = R.id.applyImageView;
      AppCompatImageView applyImageView = ViewBindings.findChildViewById(rootView, id);
      if (applyImageView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      FrameLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast is the last check, so a root of the
      // wrong type is caught after the descendants.
      return new FleaMarketChooseCatFragmentBinding((ConstraintLayout) rootView, applyImageView,
          backImageView, fakeToolbar, list, toolbarTitleTextView);
    }
    // For example, if applyImageView and backImageView are found but fakeToolbar is not, id is
    // R.id.fakeToolbar. The message names that entry, and list and the title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
