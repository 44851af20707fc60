/*
 * Binds the city selection layout, rooted in a ConstraintLayout, to typed fields for its eight
 * id-bearing children. These are two AutoCompleteTextView and TextInputLayout pairs, three
 * MaterialTextView labels and a FlopiProgressButton. Both inflate overloads inflate the layout and
 * hand its root to bind. bind resolves the children one at a time in a fixed order and constructs
 * the binding only when all eight exist. The first missing child ends the lookups with a
 * NullPointerException that names it.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.FlopiProgressButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SelectCityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each AutoCompleteTextView and its surrounding TextInputLayout are bound as separate fields,
   * each resolved by its own id, so both ids must be present in the layout.
   */
  @NonNull
  public final AutoCompleteTextView cityAutoCompleteTextView;

  @NonNull
  public final TextInputLayout cityMenu;

  @NonNull
  public final AutoCompleteTextView countryAutoCompleteTextView;

  @NonNull
  public final TextInputLayout countryMenu;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final MaterialTextView materialTextView3;

  @NonNull
  public final FlopiProgressButton nextButton;

  /**
   * Private, so the only source of instances is bind, which checks every view for null first.
   */
  private SelectCityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView cityAutoCompleteTextView, @NonNull TextInputLayout cityMenu,
      @NonNull AutoCompleteTextView countryAutoCompleteTextView,
      @NonNull TextInputLayout countryMenu, @NonNull MaterialTextView label,
      @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3,
      @NonNull FlopiProgressButton nextButton) {
    this.rootView = rootView;
    this.cityAutoCompleteTextView = cityAutoCompleteTextView;
    this.cityMenu = cityMenu;
    this.countryAutoCompleteTextView = countryAutoCompleteTextView;
    this.countryMenu = countryMenu;
    this.label = label;
    this.materialTextView2 = materialTextView2;
    this.materialTextView3 = materialTextView3;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root is not attached and takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root itself; attaching is done
    // next, and only on request.
    View root = inflater.inflate(R.layout.select_city_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, as addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with its id in {@code id}.
    int id;
    missingId: {
      // Ids are checked in alphabetical order: city fields first, then country fields, label, the
      // two numbered text views and nextButton. With both countryMenu and nextButton missing, the
      // error names countryMenu.
      id = R.id.cityAutoCompleteTextView;
      AutoCompleteTextView cityAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.cityMenu;
      TextInputLayout cityMenu = ViewBindings.findChildViewById(rootView, id);
      if (cityMenu == null) {
        break missingId;
      }

      id = R.id.countryAutoCompleteTextView;
      AutoCompleteTextView countryAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.countryMenu;
      TextInputLayout countryMenu = ViewBindings.findChildViewById(rootView, id);
      if (countryMenu == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.materialTextView3;
      MaterialTextView materialTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView3 == null) {
        break missingId;
      }

      id = R.id.nextButton;
      FlopiProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new SelectCityFragmentBinding((ConstraintLayout) rootView, cityAutoCompleteTextView,
          cityMenu, countryAutoCompleteTextView, countryMenu, label, materialTextView2,
          materialTextView3, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only materialTextView3 is missing, the first six lookups pass, id stays at
    // R.id.materialTextView3, and its full resource name, in the form
    // package:id/materialTextView3, ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
