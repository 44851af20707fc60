/*
 * Turns feed_fragment, a CoordinatorLayout screen, into a holder for its app bar, a custom toolbar
 * row with a title and filter and new-post icons, a SwipeRefreshLayout and a RecyclerView of
 * posts. bind checks six descendants by ID in a fixed order and builds the holder. The root view
 * itself also fills the feedFragment field. Both inflate overloads only create the view tree and
 * defer to bind, so either entry point runs the same checks and throws the same
 * NullPointerException for an absent view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FeedFragmentBinding implements ViewBinding {
  /**
   * Holds the same object as feedFragment. Both come from the single view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final AppBarLayout feedAppBarLayout;

  /**
   * Not looked up among the descendants. It is the root returned by getRoot(), so either reference
   * can be used.
   */
  @NonNull
  public final CoordinatorLayout feedFragment;

  @NonNull
  public final AppCompatImageView filterImageView;

  @NonNull
  public final AppCompatImageView newPostImageView;

  @NonNull
  public final RecyclerView postsRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  private FeedFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat fakeToolbar, @NonNull AppBarLayout feedAppBarLayout,
      @NonNull CoordinatorLayout feedFragment, @NonNull AppCompatImageView filterImageView,
      @NonNull AppCompatImageView newPostImageView, @NonNull RecyclerView postsRecycler,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.fakeToolbar = fakeToolbar;
    this.feedAppBarLayout = feedAppBarLayout;
    this.feedFragment = feedFragment;
    this.filterImageView = filterImageView;
    this.newPostImageView = newPostImageView;
    this.postsRecycler = postsRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, because attaching through the inflater would return the parent rather
    // than this root. Attachment, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.feed_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFragmentBinding bind(@NonNull View rootView) {
    // Checks each required child in order; the first missing one is reported by its ID.
    int id;
    // Because each ID is assigned before its lookup, the error code after the block always knows
    // which view failed.
    missingId: {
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

      // The root is used directly, so this step never breaks out and id keeps
      // R.id.feedAppBarLayout until the next assignment. A root that is not a CoordinatorLayout
      // throws ClassCastException here, before the remaining four lookups run.
      CoordinatorLayout feedFragment = (CoordinatorLayout) rootView;

      id = R.id.filterImageView;
      AppCompatImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.newPostImageView;
      AppCompatImageView newPostImageView = ViewBindings.findChildViewById(rootView, id);
      if (newPostImageView == null) {
        break missingId;
      }

      id = R.id.postsRecycler;
      RecyclerView postsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (postsRecycler == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The cast repeats the one for feedFragment on the same object, so the rootView and
      // feedFragment fields end up identical.
      return new FeedFragmentBinding((CoordinatorLayout) rootView, fakeToolbar, feedAppBarLayout,
          feedFragment, filterImageView, newPostImageView, postsRecycler, swipeRefreshLayout,
          toolbarTitleTextView);
    }
    // For example, if fakeToolbar and feedAppBarLayout are found but filterImageView is not, id is
    // R.id.filterImageView. The message names that entry, and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
