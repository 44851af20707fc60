/*
 * Keeps typed references to the views of the flea_market_choose_type_ad_fragment layout, so
 * callers read fields instead of searching the view tree. Both inflate overloads build the layout
 * and hand its root to bind. bind looks up all seven child views by id and builds the object only
 * after every lookup succeeds. The constructor is private, so bind is the only way to get an
 * instance. After that, every public field is final and non-null, and getRoot returns the
 * ConstraintLayout they sit under.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class FleaMarketChooseTypeAdFragmentBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView applyImageView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final CardView buyCardView;

  @NonNull
  public final FrameLayout fakeToolbar;

  @NonNull
  public final CardView rentCardView;

  @NonNull
  public final CardView sellingCardView;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  private FleaMarketChooseTypeAdFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView applyImageView, @NonNull AppCompatImageView backImageView,
      @NonNull CardView buyCardView, @NonNull FrameLayout fakeToolbar,
      @NonNull CardView rentCardView, @NonNull CardView sellingCardView,
      @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.applyImageView = applyImageView;
    this.backImageView = backImageView;
    this.buyCardView = buyCardView;
    this.fakeToolbar = fakeToolbar;
    this.rentCardView = rentCardView;
    this.sellingCardView = sellingCardView;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleaMarketChooseTypeAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleaMarketChooseTypeAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params that match the
    // parent's type while attaching is left to the explicit addView below. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.flea_market_choose_type_ad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleaMarketChooseTypeAdFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null and breaks
    // out, id still names that view. For example, if buyCardView is absent, the two image views
    // were already found, id equals R.id.buyCardView, and the message names that entry.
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

      id = R.id.buyCardView;
      CardView buyCardView = ViewBindings.findChildViewById(rootView, id);
      if (buyCardView == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      FrameLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.rentCardView;
      CardView rentCardView = ViewBindings.findChildViewById(rootView, id);
      if (rentCardView == null) {
        break missingId;
      }

      id = R.id.sellingCardView;
      CardView sellingCardView = ViewBindings.findChildViewById(rootView, id);
      if (sellingCardView == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the view passed in to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FleaMarketChooseTypeAdFragmentBinding((ConstraintLayout) rootView, applyImageView,
          backImageView, buyCardView, fakeToolbar, rentCardView, sellingCardView,
          toolbarTitleTextView);
    }
    // Converts the numeric id into its resource name so the exception text says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
