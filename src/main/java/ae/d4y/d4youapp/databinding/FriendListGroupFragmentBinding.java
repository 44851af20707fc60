/*
 * Binds the views of the friend_list_group_fragment layout to typed final fields. It exposes the
 * same ids and widget types as FriendListFragmentBinding but is tied to its own layout resource.
 * inflate builds the ConstraintLayout tree and passes it to bind. bind finds each of the seven
 * children by id in a fixed order and either calls the private constructor or throws, naming the
 * first id that was not found.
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

public final class FriendListGroupFragmentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with the ConstraintLayout type that bind casts to.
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
   * Called only from bind, once every lookup has returned a view.
   */
  private FriendListGroupFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static FriendListGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendListGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent contributes only layout params, and the explicit
    // addView below attaches the view so that root remains the layout's root.
    View root = inflater.inflate(R.layout.friend_list_group_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendListGroupFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, with applyImageView present but backImageView absent, the block exits with id
    // equal to R.id.backImageView and the remaining five views are never searched.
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

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout, such as when
      // an inner view of this layout is passed.
      return new FriendListGroupFragmentBinding((ConstraintLayout) rootView, applyImageView,
          backImageView, fakeToolbar, friendList, searchEditText, searchInputLayout,
          toolbarTitleTextView);
    }
    // getResourceName gives the package:id/entry form, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
