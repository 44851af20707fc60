/*
 * Binds the blacklist_fragment layout, rooted in a ConstraintLayout, to five child views:
 * backImageView, fakeToolbar, giftsAppBarLayout, a RecyclerView named list, and
 * toolbarTitleTextView. Both inflate overloads inflate the layout and then call bind. bind finds
 * each child by id in that order and throws with the resource name of the first one missing, so a
 * binding exists only when all five views do.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class BlacklistFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final AppBarLayout giftsAppBarLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  /**
   * Only bind calls this private constructor, after all five lookups have returned non-null views.
   */
  private BlacklistFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImageView, @NonNull LinearLayoutCompat fakeToolbar,
      @NonNull AppBarLayout giftsAppBarLayout, @NonNull RecyclerView list,
      @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.fakeToolbar = fakeToolbar;
    this.giftsAppBarLayout = giftsAppBarLayout;
    this.list = list;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlacklistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlacklistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params at inflate time, but attaching is done separately by addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.blacklist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlacklistFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each lookup first records its id, so a break leaves id on the missing view. For example, a
    // layout without list passes the first three checks, and the message then names list while
    // toolbarTitleTextView is never searched.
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

      // The cast expects the inflated root to be a ConstraintLayout, matching getRoot; any other
      // root type throws ClassCastException.
      return new BlacklistFragmentBinding((ConstraintLayout) rootView, backImageView, fakeToolbar,
          giftsAppBarLayout, list, toolbarTitleTextView);
    }
    // The exception message is built from the resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
