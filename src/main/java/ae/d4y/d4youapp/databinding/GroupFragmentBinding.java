/*
 * Binds the group_fragment layout, whose root is a LinearLayoutCompat. It holds a fake toolbar, a
 * coordinator, a RecyclerView, several text views, a progress bar and three image views. inflate
 * creates the tree and passes it to bind, which resolves twelve children by id in a fixed order
 * and fails on the first one absent. One child, toolbar, is an included layout: bind finds its
 * root view and wraps it in LayoutGroupToolbarBinding, so the toolbar field exposes that layout's
 * own binding rather than a plain View.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class GroupFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout fakeToolbar;

  @NonNull
  public final AppCompatImageView filterImageView;

  @NonNull
  public final AppCompatImageView moreImageView;

  @NonNull
  public final AppCompatImageView newPostImageView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the nested binding, not as a View; its root is the view found under R.id.toolbar.
   */
  @NonNull
  public final LayoutGroupToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  @NonNull
  public final TextView waitingApproveText;

  private GroupFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView closeText, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView emptyText, @NonNull ConstraintLayout fakeToolbar,
      @NonNull AppCompatImageView filterImageView, @NonNull AppCompatImageView moreImageView,
      @NonNull AppCompatImageView newPostImageView, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull LayoutGroupToolbarBinding toolbar,
      @NonNull MaterialTextView toolbarTitleTextView, @NonNull TextView waitingApproveText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.coordinator = coordinator;
    this.emptyText = emptyText;
    this.fakeToolbar = fakeToolbar;
    this.filterImageView = filterImageView;
    this.moreImageView = moreImageView;
    this.newPostImageView = newPostImageView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.waitingApproveText = waitingApproveText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the explicit addView below attaches
    // instead. That addView throws NullPointerException when attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after any break it names the view that was not
    // found. If both emptyText and progress are absent, the break happens at emptyText and only
    // that id is reported.
    missingId: {
      id = R.id.closeText;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      ConstraintLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.filterImageView;
      AppCompatImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      // This id comes from the R class of the ae.d4y.d4you package
      id = R.id.moreImageView;
      AppCompatImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.newPostImageView;
      AppCompatImageView newPostImageView = ViewBindings.findChildViewById(rootView, id);
      if (newPostImageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The resource name recycler_view differs from the field name recyclerView; the lookup must
      // use the layout's spelling.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the id marks an included layout, not a single widget.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included layout is bound only after its root is confirmed non-null. Anything thrown by
      // LayoutGroupToolbarBinding.bind propagates directly rather than through the missingId
      // handling below.
      LayoutGroupToolbarBinding toolbarBinding = LayoutGroupToolbarBinding.bind(toolbar);

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.waitingApproveText;
      TextView waitingApproveText = ViewBindings.findChildViewById(rootView, id);
      if (waitingApproveText == null) {
        break missingId;
      }

      // The cast requires group_fragment's top view to be a LinearLayoutCompat; any other root
      // type throws ClassCastException here.
      return new GroupFragmentBinding((LinearLayoutCompat) rootView, closeText, coordinator,
          emptyText, fakeToolbar, filterImageView, moreImageView, newPostImageView, progress,
          recyclerView, toolbarBinding, toolbarTitleTextView, waitingApproveText);
    }
    // Reached only through a break. The resource name in the message, such as the entry for
    // R.id.waitingApproveText, identifies which required child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
