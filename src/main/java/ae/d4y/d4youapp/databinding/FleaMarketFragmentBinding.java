/*
 * Binds the views of the flea_market_fragment layout to typed fields so callers can reach them
 * without looking views up themselves. Callers get an instance only from `inflate` or `bind`:
 * `inflate` builds the view tree and passes its root to `bind`. `bind` looks up nineteen child
 * views one by one and either builds the object or throws, naming the first id it could not find.
 * The root itself is not looked up. It is cast to `CoordinatorLayout` and stored twice, as the
 * private root and as the public `coordinator` field.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every public field is final and set once in the private constructor, and each holds a view that
 * `bind` has already checked for null, so callers need no null checks.
 */
public final class FleaMarketFragmentBinding implements ViewBinding {
  /**
   * Returned by `getRoot` and holds the same object as `coordinator`, because `bind` passes the
   * one cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Not found by id. `bind` casts the root view into this field, so it always equals `getRoot()`.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView countFindTextView;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final AppBarLayout feedAppBarLayout;

  @NonNull
  public final AppCompatImageView filterButton;

  @NonNull
  public final AppCompatImageView layoutManagerImageView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final AppCompatImageView moreImageView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ImageView sortingImageView;

  @NonNull
  public final TextView sortingTextView;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  @NonNull
  public final MaterialCardView topSearchCard;

  /**
   * Private, so the only way to get an instance is through `bind`. That keeps the non-null promise
   * on every field.
   */
  private FleaMarketFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView closeImageView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView countFindTextView,
      @NonNull LinearLayoutCompat fakeToolbar, @NonNull AppBarLayout feedAppBarLayout,
      @NonNull AppCompatImageView filterButton,
      @NonNull AppCompatImageView layoutManagerImageView, @NonNull RecyclerView list,
      @NonNull ImageView locationImageView, @NonNull TextView locationTextView,
      @NonNull AppCompatImageView moreImageView, @NonNull NestedScrollView scrollView,
      @NonNull TextInputEditText searchEditText, @NonNull TextInputLayout searchInputLayout,
      @NonNull RecyclerView searchList, @NonNull ImageView sortingImageView,
      @NonNull TextView sortingTextView, @NonNull MaterialTextView toolbarTitleTextView,
      @NonNull MaterialCardView topSearchCard) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinator = coordinator;
    this.countFindTextView = countFindTextView;
    this.fakeToolbar = fakeToolbar;
    this.feedAppBarLayout = feedAppBarLayout;
    this.filterButton = filterButton;
    this.layoutManagerImageView = layoutManagerImageView;
    this.list = list;
    this.locationImageView = locationImageView;
    this.locationTextView = locationTextView;
    this.moreImageView = moreImageView;
    this.scrollView = scrollView;
    this.searchEditText = searchEditText;
    this.searchInputLayout = searchInputLayout;
    this.searchList = searchList;
    this.sortingImageView = sortingImageView;
    this.sortingTextView = sortingTextView;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.topSearchCard = topSearchCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleaMarketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent. The root then gets no layout params from a container, and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleaMarketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it. Attaching is never left
    // to the inflater, because with attaching on it returns the parent instead of the new root,
    // and `bind` must get the root.
    View root = inflater.inflate(R.layout.flea_market_fragment, parent, false);
    if (attachToParent) {
      // Passing true needs a non-null parent, since the parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleaMarketFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A labeled block lets any failed lookup jump straight past the constructor call to the error
    // code below, with `id` still holding the id that failed.
    missingId: {
      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of any other type throws
      // `ClassCastException` here instead of the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.countFindTextView;
      TextView countFindTextView = ViewBindings.findChildViewById(rootView, id);
      if (countFindTextView == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      LinearLayoutCompat fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.feedAppBarLayout;
      AppBarLayout feedAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedAppBarLayout == null) {
        break missingId;
      }

      id = R.id.filterButton;
      AppCompatImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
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

      id = R.id.locationImageView;
      ImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.moreImageView;
      AppCompatImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.searchList;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.sortingImageView;
      ImageView sortingImageView = ViewBindings.findChildViewById(rootView, id);
      if (sortingImageView == null) {
        break missingId;
      }

      id = R.id.sortingTextView;
      TextView sortingTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortingTextView == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.topSearchCard;
      MaterialCardView topSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (topSearchCard == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups found a view. The same root object
      // fills both the first and the fourth argument.
      return new FleaMarketFragmentBinding((CoordinatorLayout) rootView, closeImageView,
          collapsingToolbarLayout, coordinator, countFindTextView, fakeToolbar, feedAppBarLayout,
          filterButton, layoutManagerImageView, list, locationImageView, locationTextView,
          moreImageView, scrollView, searchEditText, searchInputLayout, searchList, sortingImageView,
          sortingTextView, toolbarTitleTextView, topSearchCard);
    }
    // `getResourceName` turns the numeric id into its full resource name for the message. For
    // example, if `searchList` is absent, the fourteen lookups before it succeed, `id` holds
    // `R.id.searchList`, and the exception names that id. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
