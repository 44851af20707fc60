/*
 * Binds R.layout.status_dialog: a MaterialCardView root holding a title, an edit field and two
 * buttons, cancel and save, exposed as final fields. The inflate overloads build the tree and pass
 * it to bind, which looks the four ids up in field order and throws at the first one missing, so
 * every instance has all four views. Each call returns a fresh object with no shared state.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class StatusDialogBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to MaterialCardView, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private so that only bind can create instances; cancel and save share a type, so swapping them
   * in the call would compile and bind the buttons the wrong way round.
   */
  private StatusDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancel, @NonNull AppCompatEditText editText,
      @NonNull MaterialButton save, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editText = editText;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so root is always the card itself; parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.status_dialog, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup so that, on a break, id names the view that could not be
      // found.
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.editText;
      // Typed as AppCompatEditText; a view with this id of a different class throws
      // ClassCastException on assignment.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups found views of the expected types.
      return new StatusDialogBinding((MaterialCardView) rootView, cancel, editText, save, title);
    }
    // The message uses the resource name, package:id/entry, of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
