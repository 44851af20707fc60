/*
 * Turns the filters_fragment layout into one holder for a filter form. The form has an age
 * RangeSlider with start and end labels, a location row with a clear icon, three SwitchMaterial
 * toggles, a reset button, progress and error views, and a toolbar with close and save icons. bind
 * checks twenty-two descendant IDs in alphabetical field order and stops at the first absent one
 * with a NullPointerException naming it. Two of these IDs, meInterestView and statusView, are
 * found as plain views and wrapped by IncludeChoiceButtonsBinding.bind, so those fields expose
 * nested bindings rather than views. The inflate overloads only create the view tree and pass its
 * root to bind.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class FiltersFragmentBinding implements ViewBinding {
  /**
   * Holds the outer root. bind casts it to FrameLayout only after all lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView ageLabel;

  @NonNull
  public final RangeSlider ageRangeSlider;

  @NonNull
  public final ImageView clearAddress;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  /**
   * A descendant found by ID, distinct from rootView, which is what getRoot() returns.
   */
  @NonNull
  public final LinearLayoutCompat layoutRoot;

  @NonNull
  public final LinearLayoutCompat locationClickArea;

  @NonNull
  public final MaterialTextView locationLabel;

  @NonNull
  public final MaterialTextView locationValue;

  /**
   * A nested binding for an included layout. Its inner views are reached through this object, not
   * through a View field.
   */
  @NonNull
  public final IncludeChoiceButtonsBinding meInterestView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialTextView rangeEndLabel;

  @NonNull
  public final MaterialTextView rangeStartLabel;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final AppCompatImageView saveImageView;

  @NonNull
  public final SwitchMaterial showEvent;

  @NonNull
  public final SwitchMaterial showOnlyFriend;

  @NonNull
  public final SwitchMaterial showPeople;

  /**
   * Another IncludeChoiceButtonsBinding, bound from a different view than meInterestView. Their
   * inner fields have the same names but refer to different views.
   */
  @NonNull
  public final IncludeChoiceButtonsBinding statusView;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  @NonNull
  public final LinearLayoutCompat visibleUserState;

  /**
   * The constructor is private and takes already-wrapped nested bindings, so bind is the only way
   * to assemble an instance.
   */
  private FiltersFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView ageLabel, @NonNull RangeSlider ageRangeSlider,
      @NonNull ImageView clearAddress, @NonNull AppCompatImageView closeImageView,
      @NonNull TextView errorText, @NonNull LinearLayoutCompat fakeToolbar,
      @NonNull LinearLayoutCompat layoutRoot, @NonNull LinearLayoutCompat locationClickArea,
      @NonNull MaterialTextView locationLabel, @NonNull MaterialTextView locationValue,
      @NonNull IncludeChoiceButtonsBinding meInterestView, @NonNull ProgressBar progress,
      @NonNull MaterialTextView rangeEndLabel, @NonNull MaterialTextView rangeStartLabel,
      @NonNull Button resetButton, @NonNull AppCompatImageView saveImageView,
      @NonNull SwitchMaterial showEvent, @NonNull SwitchMaterial showOnlyFriend,
      @NonNull SwitchMaterial showPeople, @NonNull IncludeChoiceButtonsBinding statusView,
      @NonNull MaterialTextView toolbarTitleTextView,
      @NonNull LinearLayoutCompat visibleUserState) {
    this.rootView = rootView;
    this.ageLabel = ageLabel;
    this.ageRangeSlider = ageRangeSlider;
    this.clearAddress = clearAddress;
    this.closeImageView = closeImageView;
    this.errorText = errorText;
    this.fakeToolbar = fakeToolbar;
    this.layoutRoot = layoutRoot;
    this.locationClickArea = locationClickArea;
    this.locationLabel = locationLabel;
    this.locationValue = locationValue;
    this.meInterestView = meInterestView;
    this.progress = progress;
    this.rangeEndLabel = rangeEndLabel;
    this.rangeStartLabel = rangeStartLabel;
    this.resetButton = resetButton;
    this.saveImageView = saveImageView;
    this.showEvent = showEvent;
    this.showOnlyFriend = showOnlyFriend;
    this.showPeople = showPeople;
    this.statusView = statusView;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.visibleUserState = visibleUserState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives this layout's root. Passing parent only affects how
    // the root's layout attributes resolve.
    View root = inflater.inflate(R.layout.filters_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersFragmentBinding bind(@NonNull View rootView) {
    // Checks each required child in order; the first missing one is reported by its ID.
    int id;
    // Every step sets id before searching, so after a break, id always names the view that was not
    // found.
    missingId: {
      id = R.id.ageLabel;
      // Each lookup searches the descendants of rootView, not rootView itself.
      MaterialTextView ageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.ageRangeSlider;
      RangeSlider ageRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeSlider == null) {
        break missingId;
      }

      id = R.id.clearAddress;
      ImageView clearAddress = ViewBindings.findChildViewById(rootView, id);
      if (clearAddress == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      LinearLayoutCompat fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayoutCompat layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.locationClickArea;
      LinearLayoutCompat locationClickArea = ViewBindings.findChildViewById(rootView, id);
      if (locationClickArea == null) {
        break missingId;
      }

      id = R.id.locationLabel;
      MaterialTextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.locationValue;
      MaterialTextView locationValue = ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.meInterestView;
      // Found as a plain View. Only after the null check is it passed to
      // IncludeChoiceButtonsBinding.bind, so a missing include is reported with this ID like any
      // other view.
      View meInterestView = ViewBindings.findChildViewById(rootView, id);
      if (meInterestView == null) {
        break missingId;
      }
      // The nested binding is built at once, between the lookups of meInterestView and progress.
      // Only the binding is kept; the raw View is not stored.
      IncludeChoiceButtonsBinding binding_meInterestView = IncludeChoiceButtonsBinding.bind(meInterestView);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rangeEndLabel;
      MaterialTextView rangeEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (rangeEndLabel == null) {
        break missingId;
      }

      id = R.id.rangeStartLabel;
      MaterialTextView rangeStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (rangeStartLabel == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.saveImageView;
      AppCompatImageView saveImageView = ViewBindings.findChildViewById(rootView, id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.showEvent;
      SwitchMaterial showEvent = ViewBindings.findChildViewById(rootView, id);
      if (showEvent == null) {
        break missingId;
      }

      id = R.id.showOnlyFriend;
      SwitchMaterial showOnlyFriend = ViewBindings.findChildViewById(rootView, id);
      if (showOnlyFriend == null) {
        break missingId;
      }

      id = R.id.showPeople;
      SwitchMaterial showPeople = ViewBindings.findChildViewById(rootView, id);
      if (showPeople == null) {
        break missingId;
      }

      id = R.id.statusView;
      // Handled the same way as meInterestView: a null check against this ID, then wrapping.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      // The wrapping runs before toolbarTitleTextView and visibleUserState are checked.
      IncludeChoiceButtonsBinding binding_statusView = IncludeChoiceButtonsBinding.bind(statusView);

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.visibleUserState;
      LinearLayoutCompat visibleUserState = ViewBindings.findChildViewById(rootView, id);
      if (visibleUserState == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbours share
      // a type, such as rangeEndLabel and rangeStartLabel (both MaterialTextView) or showEvent,
      // showOnlyFriend and showPeople (all SwitchMaterial). A swap among them would still compile
      // and bind the wrong views. A root that is not a FrameLayout throws ClassCastException here.
      return new FiltersFragmentBinding((FrameLayout) rootView, ageLabel, ageRangeSlider,
          clearAddress, closeImageView, errorText, fakeToolbar, layoutRoot, locationClickArea,
          locationLabel, locationValue, binding_meInterestView, progress, rangeEndLabel,
          rangeStartLabel, resetButton, saveImageView, showEvent, showOnlyFriend, showPeople,
          binding_statusView, toolbarTitleTextView, visibleUserState);
    }
    // For example, if every view up to locationValue is present but meInterestView is not, id
    // holds R.id.meInterestView. The message names that entry, and no nested binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
