/*
 * Binds the birth_fragment layout, under a ScrollView root, to thirteen views: day, month and year
 * inputs, each with a hint text and a TextInputLayout; two Guidelines; a label; and nextButton.
 * The inflate overloads inflate the layout and hand the root to bind. bind searches for every
 * child in declaration order and throws on the first one it cannot find, so every public field of
 * a returned binding refers to a view that exists.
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

public final class BirthFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView dayHint;

  @NonNull
  public final TextInputEditText dayTextInput;

  @NonNull
  public final TextInputLayout dayTextInputLayout;

  /**
   * The Guidelines are looked up like any other child even though they are only layout helpers, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBot;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialTextView monthHint;

  @NonNull
  public final TextInputEditText monthTextInput;

  @NonNull
  public final TextInputLayout monthTextInputLayout;

  @NonNull
  public final FlopiProgressButton nextButton;

  @NonNull
  public final MaterialTextView yearHint;

  @NonNull
  public final TextInputEditText yearTextInput;

  @NonNull
  public final TextInputLayout yearTextInputLayout;

  /**
   * Called only from bind once all thirteen lookups have succeeded; the arguments arrive in the
   * same order bind searches for them.
   */
  private BirthFragmentBinding(@NonNull ScrollView rootView, @NonNull MaterialTextView dayHint,
      @NonNull TextInputEditText dayTextInput, @NonNull TextInputLayout dayTextInputLayout,
      @NonNull Guideline guidelineBot, @NonNull Guideline guidelineTop,
      @NonNull MaterialTextView label, @NonNull MaterialTextView monthHint,
      @NonNull TextInputEditText monthTextInput, @NonNull TextInputLayout monthTextInputLayout,
      @NonNull FlopiProgressButton nextButton, @NonNull MaterialTextView yearHint,
      @NonNull TextInputEditText yearTextInput, @NonNull TextInputLayout yearTextInputLayout) {
    this.rootView = rootView;
    this.dayHint = dayHint;
    this.dayTextInput = dayTextInput;
    this.dayTextInputLayout = dayTextInputLayout;
    this.guidelineBot = guidelineBot;
    this.guidelineTop = guidelineTop;
    this.label = label;
    this.monthHint = monthHint;
    this.monthTextInput = monthTextInput;
    this.monthTextInputLayout = monthTextInputLayout;
    this.nextButton = nextButton;
    this.yearHint = yearHint;
    this.yearTextInput = yearTextInput;
    this.yearTextInputLayout = yearTextInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root has no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by the addView below, which needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.birth_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // id tracks the lookup in progress, so the first null breaks out with id naming that view. For
    // example, if yearHint is missing, the ten lookups before it succeed, id is R.id.yearHint when
    // the break runs, and yearTextInput and yearTextInputLayout are never searched.
    missingId: {
      id = R.id.dayHint;
      MaterialTextView dayHint = ViewBindings.findChildViewById(rootView, id);
      if (dayHint == null) {
        break missingId;
      }

      id = R.id.dayTextInput;
      TextInputEditText dayTextInput = ViewBindings.findChildViewById(rootView, id);
      if (dayTextInput == null) {
        break missingId;
      }

      id = R.id.dayTextInputLayout;
      TextInputLayout dayTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayTextInputLayout == null) {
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

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.monthHint;
      MaterialTextView monthHint = ViewBindings.findChildViewById(rootView, id);
      if (monthHint == null) {
        break missingId;
      }

      id = R.id.monthTextInput;
      TextInputEditText monthTextInput = ViewBindings.findChildViewById(rootView, id);
      if (monthTextInput == null) {
        break missingId;
      }

      id = R.id.monthTextInputLayout;
      TextInputLayout monthTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      FlopiProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.yearHint;
      MaterialTextView yearHint = ViewBindings.findChildViewById(rootView, id);
      if (yearHint == null) {
        break missingId;
      }

      id = R.id.yearTextInput;
      TextInputEditText yearTextInput = ViewBindings.findChildViewById(rootView, id);
      if (yearTextInput == null) {
        break missingId;
      }

      id = R.id.yearTextInputLayout;
      TextInputLayout yearTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearTextInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, the type getRoot returns; a
      // different root throws ClassCastException.
      return new BirthFragmentBinding((ScrollView) rootView, dayHint, dayTextInput,
          dayTextInputLayout, guidelineBot, guidelineTop, label, monthHint, monthTextInput,
          monthTextInputLayout, nextButton, yearHint, yearTextInput, yearTextInputLayout);
    }
    // The error text carries the resource name of the missing view rather than its raw number,
    // which points straight at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
