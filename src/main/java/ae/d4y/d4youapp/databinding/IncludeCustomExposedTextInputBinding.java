/*
 * Binds the include_custom_exposed_text_input layout, a LinearLayoutCompat holding a
 * dropdown-style MaterialAutoCompleteTextView, a TextInputLayout, a FrameLayout and two
 * MaterialTextViews. Both inflate overloads funnel into bind, which finds each child by ID in a
 * fixed order and builds the instance only after all five are found.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class IncludeCustomExposedTextInputBinding implements ViewBinding {
  /**
   * The root LinearLayoutCompat, exposed through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoComplete;

  @NonNull
  public final MaterialTextView fakeHintTextView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Only bind calls this, and only once every child has been found.
   */
  private IncludeCustomExposedTextInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialAutoCompleteTextView autoComplete,
      @NonNull MaterialTextView fakeHintTextView, @NonNull FrameLayout frameLayout,
      @NonNull MaterialTextView label, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.autoComplete = autoComplete;
    this.fakeHintTextView = fakeHintTextView;
    this.frameLayout = frameLayout;
    this.label = label;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCustomExposedTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation. Attaching is a separate addView call,
   * which throws NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static IncludeCustomExposedTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_custom_exposed_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCustomExposedTextInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to that child's ID, and success returns inside
    // the block.
    missingId: {
      id = R.id.autoComplete;
      // Assigning the generic result casts it, so a view with this ID but another class throws
      // ClassCastException.
      MaterialAutoCompleteTextView autoComplete = ViewBindings.findChildViewById(rootView, id);
      if (autoComplete == null) {
        break missingId;
      }

      id = R.id.fakeHintTextView;
      MaterialTextView fakeHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (fakeHintTextView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayoutCompat.
      return new IncludeCustomExposedTextInputBinding((LinearLayoutCompat) rootView, autoComplete,
          fakeHintTextView, frameLayout, label, textInputLayout);
    }
    // Example: if autoComplete and fakeHintTextView are found but frameLayout is not, the message
    // names frameLayout. Lookups stop at the first gap, so later missing children go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
