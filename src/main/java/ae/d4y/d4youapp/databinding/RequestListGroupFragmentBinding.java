/*
 * Binds a ConstraintLayout-rooted list screen to typed fields for its six id-bearing children.
 * These are a back image, a FrameLayout used as a toolbar container, a RecyclerView, a search
 * input pair and a title text. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks each child up by id, in a fixed order. It returns a binding only when all six
 * are present and throws a NullPointerException naming the first absent one otherwise.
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

public final class RequestListGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImageView;

  /**
   * Bound as a plain FrameLayout; any toolbar behaviour comes from the views the layout places
   * inside it, not from this type.
   */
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
   * Private, so only bind creates instances, and only after every lookup has returned non-null.
   */
  private RequestListGroupFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImageView, @NonNull FrameLayout fakeToolbar,
      @NonNull RecyclerView friendList, @NonNull TextInputEditText searchEditText,
      @NonNull TextInputLayout searchInputLayout, @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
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
  public static RequestListGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestListGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false so the call returns the layout root rather than the parent, and bind
    // searches beneath that root.
    View root = inflater.inflate(R.layout.request_list_group_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestListGroupFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with its id in {@code id}.
    int id;
    missingId: {
      // Lookups go alphabetically, and the first null one stops the search. If searchEditText and
      // toolbarTitleTextView are both missing, only searchEditText is named.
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

      // The edit text and its TextInputLayout are looked up independently, so each needs its own
      // id in the layout.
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

      // The cast throws ClassCastException unless the view handed to bind is a ConstraintLayout.
      return new RequestListGroupFragmentBinding((ConstraintLayout) rootView, backImageView,
          fakeToolbar, friendList, searchEditText, searchInputLayout, toolbarTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only friendList is absent, backImageView and fakeToolbar resolve, id is left
    // at R.id.friendList, and its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
