/*
 * Binds the recovery screen layout, rooted in a ConstraintLayout, to typed fields for an email
 * input pair, a label and a FlopiProgressButton. Both inflate overloads feed the inflated root
 * into bind, which resolves the four children by id in a fixed order. bind returns a fully
 * populated binding or throws a NullPointerException naming the first child it cannot find.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.FlopiProgressButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class RecoveryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit text and its TextInputLayout are looked up separately by their own ids, so each must
   * carry an id in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final FlopiProgressButton recoveryButton;

  /**
   * Private; bind is the only caller, and it checks all four views for null before passing them
   * in.
   */
  private RecoveryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailTextInputLayout,
      @NonNull MaterialTextView label, @NonNull FlopiProgressButton recoveryButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.label = label;
    this.recoveryButton = recoveryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is left unattached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the layout root is returned; attaching, if
    // requested, is done next with addView.
    View root = inflater.inflate(R.layout.recovery_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here, because addView is
      // called on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoveryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with its id in {@code id}.
    int id;
    missingId: {
      // Order of checks: emailEditText, emailTextInputLayout, label, recoveryButton. If both label
      // and recoveryButton are missing, only label is reported.
      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recoveryButton;
      FlopiProgressButton recoveryButton = ViewBindings.findChildViewById(rootView, id);
      if (recoveryButton == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other class throws
      // ClassCastException.
      return new RecoveryFragmentBinding((ConstraintLayout) rootView, emailEditText,
          emailTextInputLayout, label, recoveryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with no recoveryButton in the layout, id is left at R.id.recoveryButton and the
    // message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
