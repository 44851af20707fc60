/*
 * Keeps typed references to the views of the item_filter layout: four children found by id, plus a
 * container reference that is the root itself. inflate leads into bind, and bind either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final View paddingView;

  private ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView filterIcon,
      @NonNull TextView filterName, @NonNull View paddingView) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.filterIcon = filterIcon;
    this.filterName = filterName;
    this.paddingView = paddingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is only added to parent when attachToParent is true, so
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and id at that point names
    // the view that was missing.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // container is the root itself, not a search result, so it needs no null check and is the
      // same object that getRoot returns. It comes after the background check, so a missing
      // background is reported before anything else.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.filterIcon;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filterName;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.paddingView;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      // If the inflated root is not a ConstraintLayout, this cast throws ClassCastException; the
      // earlier cast for container would already have thrown in that case.
      return new ItemFilterBinding((ConstraintLayout) rootView, background, container, filterIcon,
          filterName, paddingView);
    }
    // The id that was last assigned is resolved to its full resource name, so the message names
    // the missing view, for example an entry ending in id/filterName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
