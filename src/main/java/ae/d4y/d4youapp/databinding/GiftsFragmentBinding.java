/*
 * Holds direct references to the views of the gifts_fragment layout: a CoordinatorLayout root with
 * an app bar, a fake toolbar containing a back image and a title, and a RecyclerView. An instance
 * comes only from inflate or bind. inflate builds the view tree and hands its root to bind. bind
 * looks up each child by id and throws if any is absent, so every public field is non-null once an
 * instance exists. getRoot returns the top view for the caller to display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class GiftsFragmentBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final AppBarLayout giftsAppBarLayout;

  @NonNull
  public final RecyclerView giftsRecycler;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  private GiftsFragmentBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @NonNull AppCompatImageView backImageView, @NonNull LinearLayoutCompat fakeToolbar,
      @NonNull AppBarLayout giftsAppBarLayout, @NonNull RecyclerView giftsRecycler,
      @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.fakeToolbar = fakeToolbar;
    this.giftsAppBarLayout = giftsAppBarLayout;
    this.giftsRecycler = giftsRecycler;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and the
    // addView below does the attaching. If attachToParent is true while parent is null,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gifts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view in this order. For example, a layout lacking giftsRecycler passes the first three
    // checks and breaks with id set to R.id.giftsRecycler.
    missingId: {
      id = R.id.backImageView;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      LinearLayoutCompat fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.giftsAppBarLayout;
      AppBarLayout giftsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.giftsRecycler;
      RecyclerView giftsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (giftsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CoordinatorLayout,
      // even when all five children were found.
      return new GiftsFragmentBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView,
          backImageView, fakeToolbar, giftsAppBarLayout, giftsRecycler, toolbarTitleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
