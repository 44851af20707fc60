/*
 * Wraps the pick_country_activity layout, a LinearLayoutCompat root holding an included edit field
 * and a title text view, in typed fields. inflate builds the view tree and hands its root to bind,
 * and bind can also be called on a view inflated elsewhere. bind finds each child by id, wraps the
 * included edit field in its own binding, and throws if either child is absent, so a returned
 * instance never has a null field.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class PickCountryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final IncludeCustomExposedTextInputBinding editField;

  @NonNull
  public final MaterialTextView title;

  private PickCountryActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IncludeCustomExposedTextInputBinding editField, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.editField = editField;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PickCountryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickCountryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, because attaching is done in the next step; passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pick_country_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickCountryActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search, so a break leaves the id of the view that was not found for
      // the error message.
      id = R.id.editField;
      View editField = ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }
      IncludeCustomExposedTextInputBinding binding_editField = IncludeCustomExposedTextInputBinding.bind(editField);

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PickCountryActivityBinding((LinearLayoutCompat) rootView, binding_editField,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
