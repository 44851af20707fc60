/*
 * Maps the email_fragment layout to typed fields: a ScrollView root, a TextInputLayout and a
 * TextInputEditText, two Guideline views, two MaterialTextView labels and a FlopiProgressButton.
 * Instances come from inflate, which builds the tree and calls bind, or from bind on an existing
 * root. bind looks up the seven children one after another and constructs the binding only when
 * all exist. Otherwise it throws a NullPointerException with the missing view's resource name.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.FlopiProgressButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class EmailFragmentBinding implements ViewBinding {
  /**
   * A ScrollView root; bind casts to this type, so a different root class fails with
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailEditTextLayout;

  /**
   * Guidelines are bound like any other child, so removing one from the layout makes bind throw
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineBot;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final MaterialTextView hint;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final FlopiProgressButton nextButton;

  /**
   * Private, and reachable only through bind after every argument has been checked against null.
   */
  private EmailFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailEditTextLayout,
      @NonNull Guideline guidelineBot, @NonNull Guideline guidelineTop,
      @NonNull MaterialTextView hint, @NonNull MaterialTextView label,
      @NonNull FlopiProgressButton nextButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailEditTextLayout = emailEditTextLayout;
    this.guidelineBot = guidelineBot;
    this.guidelineTop = guidelineTop;
    this.hint = hint;
    this.label = label;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below instead of the inflater, which requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order emailEditText, emailEditTextLayout, guidelineBot, guidelineTop,
    // hint, label, nextButton. If hint and nextButton are both absent, the break happens at hint,
    // so the message names hint only. Restoring hint would then expose nextButton on the next
    // bind.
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

      id = R.id.guidelineBot;
      Guideline guidelineBot = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBot == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.hint;
      MaterialTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.nextButton;
      FlopiProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new EmailFragmentBinding((ScrollView) rootView, emailEditText, emailEditTextLayout,
          guidelineBot, guidelineTop, hint, label, nextButton);
    }
    // id here is the one whose lookup returned null, and its name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
