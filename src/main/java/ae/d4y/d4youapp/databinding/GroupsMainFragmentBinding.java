/*
 * Binds groups_main_fragment, a ConstraintLayout screen with an app bar and a fake toolbar, a
 * search TextInputEditText and its TextInputLayout, three AppCompatButtons, filter and new-post
 * images, a LinearLayout, a progress bar and a RecyclerView. inflate creates the tree and passes
 * it to bind. bind checks thirteen children in field order and either returns a binding with all
 * of them set or throws naming the first absent id. Fields are final and set once in the private
 * constructor, so the binding never changes after bind returns.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class GroupsMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton allGroupsButton;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final AppBarLayout feedAppBarLayout;

  @NonNull
  public final AppCompatImageView filterImageView;

  @NonNull
  public final LinearLayout groupsLo3;

  @NonNull
  public final AppCompatButton invitesGroupsButton;

  @NonNull
  public final AppCompatButton myGroupsButtons;

  @NonNull
  public final AppCompatImageView newPostImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * searchEditText and searchInputLayout are found independently by their own ids; bind does not
   * check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  private GroupsMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton allGroupsButton, @NonNull LinearLayoutCompat fakeToolbar,
      @NonNull AppBarLayout feedAppBarLayout, @NonNull AppCompatImageView filterImageView,
      @NonNull LinearLayout groupsLo3, @NonNull AppCompatButton invitesGroupsButton,
      @NonNull AppCompatButton myGroupsButtons, @NonNull AppCompatImageView newPostImageView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText searchEditText, @NonNull TextInputLayout searchInputLayout,
      @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.allGroupsButton = allGroupsButton;
    this.fakeToolbar = fakeToolbar;
    this.feedAppBarLayout = feedAppBarLayout;
    this.filterImageView = filterImageView;
    this.groupsLo3 = groupsLo3;
    this.invitesGroupsButton = invitesGroupsButton;
    this.myGroupsButtons = myGroupsButtons;
    this.newPostImageView = newPostImageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchInputLayout = searchInputLayout;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupsMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root's layout params come from parent, then addView
    // attaches explicitly. That addView throws NullPointerException if attachToParent is true with
    // a null parent.
    View root = inflater.inflate(R.layout.groups_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupsMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every check assigns id first, so breaking out leaves id at the failed lookup. For instance,
    // a layout missing only searchInputLayout passes the first eleven checks and reports
    // R.id.searchInputLayout.
    missingId: {
      // Snake_case layout ids map to camelCase fields, here all_groups_button to allGroupsButton.
      // groups_lo3, invites_groups_button, my_groups_buttons and recycler_view below follow the
      // same pattern.
      id = R.id.all_groups_button;
      AppCompatButton allGroupsButton = ViewBindings.findChildViewById(rootView, id);
      if (allGroupsButton == null) {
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

      id = R.id.filterImageView;
      AppCompatImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.groups_lo3;
      LinearLayout groupsLo3 = ViewBindings.findChildViewById(rootView, id);
      if (groupsLo3 == null) {
        break missingId;
      }

      id = R.id.invites_groups_button;
      AppCompatButton invitesGroupsButton = ViewBindings.findChildViewById(rootView, id);
      if (invitesGroupsButton == null) {
        break missingId;
      }

      // The id keeps its plural spelling, so the field is myGroupsButtons even though it holds one
      // button.
      id = R.id.my_groups_buttons;
      AppCompatButton myGroupsButtons = ViewBindings.findChildViewById(rootView, id);
      if (myGroupsButtons == null) {
        break missingId;
      }

      id = R.id.newPostImageView;
      AppCompatImageView newPostImageView = ViewBindings.findChildViewById(rootView, id);
      if (newPostImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; binding a view of another
      // type throws ClassCastException here after all children were found.
      return new GroupsMainFragmentBinding((ConstraintLayout) rootView, allGroupsButton, fakeToolbar,
          feedAppBarLayout, filterImageView, groupsLo3, invitesGroupsButton, myGroupsButtons,
          newPostImageView, progressBar, recyclerView, searchEditText, searchInputLayout,
          toolbarTitleTextView);
    }
    // Converts the failing numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
