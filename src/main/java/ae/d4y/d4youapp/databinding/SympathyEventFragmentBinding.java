/*
 * Binds the sympathy_event_fragment layout, whose ConstraintLayout root holds eight views: two
 * RoundedImageViews, a FlopiProgressButton, an AppCompatButton and four MaterialTextViews. Both
 * inflate methods go through bind, which checks the views in field order. bind either returns a
 * fully filled binding or throws a NullPointerException naming the first missing id, so no partly
 * built instance escapes.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.FlopiProgressButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SympathyEventFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView appUserImageView;

  @NonNull
  public final FlopiProgressButton flopiButton;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final MaterialTextView points;

  @NonNull
  public final RoundedImageView sympathyUserImageView;

  @NonNull
  public final MaterialTextView sympathyUserLabel;

  @NonNull
  public final MaterialTextView youLabel;

  /**
   * Takes views in the same order in which bind finds them; adding a view to the layout means
   * adding a field, a parameter here and a lookup in bind, all kept in that order.
   */
  private SympathyEventFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView appUserImageView, @NonNull FlopiProgressButton flopiButton,
      @NonNull MaterialTextView materialTextView, @NonNull AppCompatButton nextButton,
      @NonNull MaterialTextView points, @NonNull RoundedImageView sympathyUserImageView,
      @NonNull MaterialTextView sympathyUserLabel, @NonNull MaterialTextView youLabel) {
    this.rootView = rootView;
    this.appUserImageView = appUserImageView;
    this.flopiButton = flopiButton;
    this.materialTextView = materialTextView;
    this.nextButton = nextButton;
    this.points = points;
    this.sympathyUserImageView = sympathyUserImageView;
    this.sympathyUserLabel = sympathyUserLabel;
    this.youLabel = youLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SympathyEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SympathyEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the explicit addView below does the attaching, so the
    // returned view is the layout root and bind can search it.
    View root = inflater.inflate(R.layout.sympathy_event_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SympathyEventFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If appUserImageView and flopiButton are found but materialTextView is missing, id is
      // R.id.materialTextView at the break, the five later lookups are skipped, and the message
      // names materialTextView.
      id = R.id.appUserImageView;
      RoundedImageView appUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (appUserImageView == null) {
        break missingId;
      }

      id = R.id.flopiButton;
      // findChildViewById is generic, so the cast to FlopiProgressButton happens at this
      // assignment; a view with this id but of another class would throw ClassCastException here
      // rather than reach the null check.
      FlopiProgressButton flopiButton = ViewBindings.findChildViewById(rootView, id);
      if (flopiButton == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.points;
      MaterialTextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.sympathyUserImageView;
      RoundedImageView sympathyUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (sympathyUserImageView == null) {
        break missingId;
      }

      id = R.id.sympathyUserLabel;
      MaterialTextView sympathyUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (sympathyUserLabel == null) {
        break missingId;
      }

      id = R.id.youLabel;
      MaterialTextView youLabel = ViewBindings.findChildViewById(rootView, id);
      if (youLabel == null) {
        break missingId;
      }

      // The cast comes only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException even when every child exists.
      return new SympathyEventFragmentBinding((ConstraintLayout) rootView, appUserImageView,
          flopiButton, materialTextView, nextButton, points, sympathyUserImageView,
          sympathyUserLabel, youLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
