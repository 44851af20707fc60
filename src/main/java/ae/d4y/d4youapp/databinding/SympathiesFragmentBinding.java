/*
 * Binds the sympathies_fragment layout: inflate builds the tree and passes its root to bind, which
 * finds progressBar, sympathiesRecycler and the toolbar view by id in that order and throws a
 * NullPointerException naming the first one that is absent. The toolbar is found as a plain View
 * and wrapped by IncludeToolbarBinding.bind, so that class resolves its own children, not this
 * one.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SympathiesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView progressBar;

  @NonNull
  public final RecyclerView sympathiesRecycler;

  /**
   * Holds a nested binding object rather than a view, built in bind from the view with id toolbar.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  private SympathiesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView progressBar, @NonNull RecyclerView sympathiesRecycler,
      @NonNull IncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.sympathiesRecycler = sympathiesRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SympathiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SympathiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attachment happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sympathies_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SympathiesFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      TextView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sympathiesRecycler;
      RecyclerView sympathiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sympathiesRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to be non-null; an exception thrown while
      // binding the toolbar's own children passes straight out of this method instead of through
      // the missingId handling below.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      return new SympathiesFragmentBinding((ConstraintLayout) rootView, progressBar,
          sympathiesRecycler, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
