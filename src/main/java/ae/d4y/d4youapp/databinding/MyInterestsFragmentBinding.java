/*
 * Wraps the views of the my_interests_fragment layout in typed fields. inflate loads the layout
 * without attaching it, adds it to the parent if asked, then hands the root to bind. bind looks up
 * each required child by id and builds the instance. The toolbar child is wrapped through
 * IncludeToolbarBinding.bind, so its lookups run as part of this one. A missing child makes bind
 * throw rather than return a partly filled object.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class MyInterestsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText interestsEditText;

  @NonNull
  public final TextInputLayout interestsLayout;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  private MyInterestsFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText interestsEditText, @NonNull TextInputLayout interestsLayout,
      @NonNull IncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.interestsEditText = interestsEditText;
    this.interestsLayout = interestsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInterestsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the root unattached and without layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInterestsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added afterwards so that bind
    // always receives the layout's own root rather than the parent. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.my_interests_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInterestsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.interestsEditText;
      TextInputEditText interestsEditText = ViewBindings.findChildViewById(rootView, id);
      if (interestsEditText == null) {
        break missingId;
      }

      id = R.id.interestsLayout;
      TextInputLayout interestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This call can throw the same missing-view error for children inside the included toolbar
      // layout.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type fails
      // here with ClassCastException.
      return new MyInterestsFragmentBinding((LinearLayoutCompat) rootView, interestsEditText,
          interestsLayout, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
