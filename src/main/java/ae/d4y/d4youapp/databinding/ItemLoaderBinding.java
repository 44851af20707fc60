/*
 * Holds typed references to the views of the item_loader layout: a ConstraintLayout root with an
 * error button, an error text view and a progress bar. Both inflate overloads funnel into bind,
 * which looks up each child by id and builds the instance only when all three are found. Otherwise
 * it throws a NullPointerException naming the first id it could not find. All fields are final and
 * set once in the private constructor, so an instance keeps pointing at the same view tree.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemLoaderErrorButton;

  @NonNull
  public final TextView itemLoaderErrorTextView;

  @NonNull
  public final ProgressBar itemLoaderProgressBar;

  private ItemLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemLoaderErrorButton, @NonNull TextView itemLoaderErrorTextView,
      @NonNull ProgressBar itemLoaderProgressBar) {
    this.rootView = rootView;
    this.itemLoaderErrorButton = itemLoaderErrorButton;
    this.itemLoaderErrorTextView = itemLoaderErrorTextView;
    this.itemLoaderProgressBar = itemLoaderProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent, while attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order and id is overwritten before each one, so it holds the id that
    // failed; if only the progress bar is absent, the message names the progress bar id.
    missingId: {
      id = R.id.item_loader_error_button;
      // The found view is cast to Button on assignment, so a view of another type under this id
      // throws ClassCastException rather than returning null.
      Button itemLoaderErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (itemLoaderErrorButton == null) {
        break missingId;
      }

      id = R.id.item_loader_error_text_view;
      TextView itemLoaderErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoaderErrorTextView == null) {
        break missingId;
      }

      id = R.id.itemLoaderProgressBar;
      ProgressBar itemLoaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemLoaderProgressBar == null) {
        break missingId;
      }

      // The bound view must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemLoaderBinding((ConstraintLayout) rootView, itemLoaderErrorButton,
          itemLoaderErrorTextView, itemLoaderProgressBar);
    }
    // getResourceName turns the int id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
