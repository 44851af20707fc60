/*
 * Binds the auth_fragment layout, whose root is a ScrollView, to eight typed child views: email
 * and password inputs with their TextInputLayouts, a forgot-password text, login and Google
 * sign-in buttons, and a logo. inflate(inflater) delegates with no parent. The three-argument
 * inflate inflates the layout, may attach the root, and returns what bind builds. bind checks the
 * children in a fixed order and stops at the first missing one, throwing with its resource name,
 * so a returned binding never holds a null field.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class AuthFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailEditTextLayout;

  @NonNull
  public final MaterialTextView forgotPasswordTextView;

  @NonNull
  public final MaterialButton googleSignInButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordEditTextLayout;

  private AuthFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailEditTextLayout,
      @NonNull MaterialTextView forgotPasswordTextView,
      @NonNull MaterialButton googleSignInButton, @NonNull MaterialButton loginButton,
      @NonNull AppCompatImageView logo, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordEditTextLayout) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailEditTextLayout = emailEditTextLayout;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.googleSignInButton = googleSignInButton;
    this.loginButton = loginButton;
    this.logo = logo;
    this.passwordEditText = passwordEditText;
    this.passwordEditTextLayout = passwordEditTextLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false yields a root that belongs to no hierarchy; the caller must add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater creates layout params that fit its type even though
    // attaching is left to the addView call below. For that reason, attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.auth_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each step assigns id before the lookup, so on a miss the break leaves id on the failed view.
    // For example, if loginButton is absent, the four earlier lookups pass, id holds
    // R.id.loginButton, and the lookups after it never run.
    missingId: {
      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailEditTextLayout;
      TextInputLayout emailEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailEditTextLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      MaterialTextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextView == null) {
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
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordEditTextLayout;
      TextInputLayout passwordEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditTextLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView, as getRoot declares; anything else
      // throws ClassCastException.
      return new AuthFragmentBinding((ScrollView) rootView, emailEditText, emailEditTextLayout,
          forgotPasswordTextView, googleSignInButton, loginButton, logo, passwordEditText,
          passwordEditTextLayout);
    }
    // The numeric id is turned into its resource name for the message, and the method throws
    // rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
