/*
 * Binds the boost_countdown_dialog layout, a MaterialCardView root, to its one child,
 * timerTextView. Both inflate overloads inflate the layout and then call bind. bind looks up the
 * text view by id and throws with its resource name if it is absent, so the field is never null on
 * a returned binding.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class BoostCountdownDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView timerTextView;

  private BoostCountdownDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView timerTextView) {
    this.rootView = rootView;
    this.timerTextView = timerTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostCountdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoostCountdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching is done by the addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.boost_countdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostCountdownDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // id is set before the single lookup, so if timerTextView is missing, the break leaves
    // R.id.timerTextView for the error message.
    missingId: {
      id = R.id.timerTextView;
      MaterialTextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView, the type getRoot returns;
      // anything else throws ClassCastException.
      return new BoostCountdownDialogBinding((MaterialCardView) rootView, timerTextView);
    }
    // The numeric id is resolved to its resource name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
