/*
 * Binds the layout R.layout.sex_fragment, exposing eight of its child views plus the
 * ConstraintLayout root as typed final fields. The inflate overloads create the tree and hand it
 * to bind; bind, the only caller of the private constructor, looks each id up in field order and
 * throws at the first one it cannot find, so every instance has all eight fields set. Each call
 * returns a new object with no shared state.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.FlopiProgressButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class SexFragmentBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView femaleImageView;

  @NonNull
  public final MaterialTextView femaleLabel;

  /**
   * Guideline views are bound like any other child, so removing either guideline from the layout
   * makes bind throw even though nothing here reads them.
   */
  @NonNull
  public final Guideline guidelineBot;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final ImageView maleImageView;

  @NonNull
  public final MaterialTextView maleLabel;

  /**
   * Declared with the project's own FlopiProgressButton type; the layout must use that exact class
   * (or a subclass) for this id, or the cast in bind fails.
   */
  @NonNull
  public final FlopiProgressButton nextButton;

  /**
   * Private so that only bind, after every lookup succeeded, can create an instance; both label
   * and image parameters come in same-typed pairs, so argument order must match the call in bind
   * exactly.
   */
  private SexFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView femaleImageView, @NonNull MaterialTextView femaleLabel,
      @NonNull Guideline guidelineBot, @NonNull Guideline guidelineTop,
      @NonNull MaterialTextView label, @NonNull ImageView maleImageView,
      @NonNull MaterialTextView maleLabel, @NonNull FlopiProgressButton nextButton) {
    this.rootView = rootView;
    this.femaleImageView = femaleImageView;
    this.femaleLabel = femaleLabel;
    this.guidelineBot = guidelineBot;
    this.guidelineTop = guidelineTop;
    this.label = label;
    this.maleImageView = maleImageView;
    this.maleLabel = maleLabel;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so root stays the layout's own
    // ConstraintLayout rather than parent; parent is still used to create LayoutParams.
    View root = inflater.inflate(R.layout.sex_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in the same order as the fields; only the first missing one is reported.
    missingId: {
      id = R.id.femaleImageView;
      ImageView femaleImageView = ViewBindings.findChildViewById(rootView, id);
      if (femaleImageView == null) {
        break missingId;
      }

      id = R.id.femaleLabel;
      MaterialTextView femaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (femaleLabel == null) {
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

      id = R.id.maleImageView;
      ImageView maleImageView = ViewBindings.findChildViewById(rootView, id);
      if (maleImageView == null) {
        break missingId;
      }

      id = R.id.maleLabel;
      MaterialTextView maleLabel = ViewBindings.findChildViewById(rootView, id);
      if (maleLabel == null) {
        break missingId;
      }

      id = R.id.nextButton;
      // The generic lookup result is cast to FlopiProgressButton, so a plain button with this id
      // throws ClassCastException rather than returning null.
      FlopiProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new SexFragmentBinding((ConstraintLayout) rootView, femaleImageView, femaleLabel,
          guidelineBot, guidelineTop, label, maleImageView, maleLabel, nextButton);
    }
    // Converts the failing id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
