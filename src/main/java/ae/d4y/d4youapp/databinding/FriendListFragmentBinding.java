/*
 * Binds the views of the friend_list_fragment layout to typed final fields: a ConstraintLayout
 * root holding a toolbar area, a search field and a RecyclerView. inflate builds the tree from
 * that layout and passes it to bind. bind searches for each of the seven children by id, then
 * either builds the instance through the private constructor or throws, naming the first id it
 * could not find.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FriendListFragmentBinding implements ViewBinding {
  /**
   * The private root is reached only through getRoot, typed as the ConstraintLayout that bind
   * casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView applyImageView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final FrameLayout fakeToolbar;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FriendListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView applyImageView, @NonNull AppCompatImageView backImageView,
      @NonNull FrameLayout fakeToolbar, @NonNull RecyclerView friendList,
      @NonNull TextInputEditText searchEditText, @NonNull TextInputLayout searchInputLayout,
      @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.applyImageView = applyImageView;
    this.backImageView = backImageView;
    this.fakeToolbar = fakeToolbar;
    this.friendList = friendList;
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
  public static FriendListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without layout params from any container and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent is used only for layout params, and attaching is done below
    // so that root stays the layout's own root view.
    View root = inflater.inflate(R.layout.friend_list_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order. For example, if applyImageView and backImageView exist but
    // fakeToolbar does not, the break leaves id set to R.id.fakeToolbar and the later four are not
    // searched.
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

      id = R.id.friendList;
      RecyclerView friendList = ViewBindings.findChildViewById(rootView, id);
      if (friendList == null) {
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

      // Throws ClassCastException unless rootView is a ConstraintLayout, so bind must be given the
      // root of this layout, not an inner view.
      return new FriendListFragmentBinding((ConstraintLayout) rootView, applyImageView,
          backImageView, fakeToolbar, friendList, searchEditText, searchInputLayout,
          toolbarTitleTextView);
    }
    // The full resource name, of the form package:id/entry, makes the error name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
