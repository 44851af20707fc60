/*
 * Binds the account_not_found_fragment layout to typed fields: oopsText and a FlopiProgressButton
 * under a LinearLayoutCompat root. Both inflate overloads inflate the layout and end in bind. bind
 * looks up each child by id and fails with the name of the first one it cannot find, so once an
 * object exists none of its fields are null.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.FlopiProgressButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class AccountNotFoundFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView oopsText;

  @NonNull
  public final FlopiProgressButton registerButton;

  private AccountNotFoundFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView oopsText, @NonNull FlopiProgressButton registerButton) {
    this.rootView = rootView;
    this.oopsText = oopsText;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountNotFoundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountNotFoundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater still uses parent to build layout params for the
    // root, and attaching happens by hand below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.account_not_found_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountNotFoundFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was missing and the
    // message below names it; oopsText is checked before registerButton.
    missingId: {
      id = R.id.oopsText;
      MaterialTextView oopsText = ViewBindings.findChildViewById(rootView, id);
      if (oopsText == null) {
        break missingId;
      }

      id = R.id.registerButton;
      FlopiProgressButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat, matching getRoot; any other
      // root type throws ClassCastException here.
      return new AccountNotFoundFragmentBinding((LinearLayoutCompat) rootView, oopsText,
          registerButton);
    }
    // getResourceName turns the saved numeric id into its readable resource name, so the exception
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
