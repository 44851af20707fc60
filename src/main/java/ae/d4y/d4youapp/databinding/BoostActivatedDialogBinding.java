/*
 * Wraps the boost_activated_dialog layout, whose root is a MaterialCardView, with no child fields.
 * The inflate overloads inflate the layout and pass the root to bind, which only checks for null
 * and casts it.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class BoostActivatedDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private BoostActivatedDialogBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostActivatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoostActivatedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.boost_activated_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostActivatedDialogBinding bind(@NonNull View rootView) {
    // Because there are no child lookups, this explicit check is the only place a null root is
    // caught, and the message gives the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a MaterialCardView; any other type throws
    // ClassCastException.
    return new BoostActivatedDialogBinding((MaterialCardView) rootView);
  }
}
