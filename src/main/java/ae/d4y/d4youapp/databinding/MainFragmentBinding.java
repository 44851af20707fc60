/*
 * Binds the main_fragment layout to typed final fields: a checkbox, three buttons, a logo image
 * and a terms text view under a ConstraintLayout root. inflate builds the tree from the layout and
 * passes it to bind. bind looks up each child by id in declaration order and either constructs the
 * binding or throws, naming the first absent id.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final MaterialButton googleSignInButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final MaterialTextView termsTextView;

  private MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull MaterialButton googleSignInButton,
      @NonNull MaterialButton loginButton, @NonNull ImageView logo,
      @NonNull MaterialButton registerButton, @NonNull MaterialTextView termsTextView) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.googleSignInButton = googleSignInButton;
    this.loginButton = loginButton;
    this.logo = logo;
    this.registerButton = registerButton;
    this.termsTextView = termsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the returned root is detached and has no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards by addView rather than by inflate, so bind always gets
    // the layout root. When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id still set to the id just tried, so exactly one id
    // reaches the message. For example, a layout lacking both loginButton and logo reports
    // loginButton, since it is checked first.
    missingId: {
      id = R.id.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.googleSignInButton;
      MaterialButton googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.registerButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      MaterialTextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new MainFragmentBinding((ConstraintLayout) rootView, agreementCheckBox,
          googleSignInButton, loginButton, logo, registerButton, termsTextView);
    }
    // getResourceName gives the id's package:type/entry name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
