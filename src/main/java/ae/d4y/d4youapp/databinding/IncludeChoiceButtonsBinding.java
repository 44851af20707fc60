/*
 * Binds include_choice_buttons, a LinearLayoutCompat holding four MaterialTextViews: a label plus
 * first, second and third. inflate creates the tree either standalone or under a parent, and bind
 * resolves the four children by id, throwing if any is missing. A holder of this binding can
 * therefore use every field without null checks.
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

public final class IncludeChoiceButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView first;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialTextView second;

  @NonNull
  public final MaterialTextView third;

  private IncludeChoiceButtonsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView first, @NonNull MaterialTextView label,
      @NonNull MaterialTextView second, @NonNull MaterialTextView third) {
    this.rootView = rootView;
    this.first = first;
    this.label = label;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChoiceButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChoiceButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does so only when asked, and throws
    // NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.include_choice_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChoiceButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: first, label, second, third. If label and third are both
    // missing, the exception names label, the earlier of the two.
    missingId: {
      id = R.id.first;
      MaterialTextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.second;
      MaterialTextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      MaterialTextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayoutCompat; a different root type throws
      // ClassCastException.
      return new IncludeChoiceButtonsBinding((LinearLayoutCompat) rootView, first, label, second,
          third);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
