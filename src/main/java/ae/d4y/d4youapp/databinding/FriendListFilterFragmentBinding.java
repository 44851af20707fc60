/*
 * Binds the views of the friend_list_filter_fragment layout to typed fields, so callers read them
 * without repeated lookups. inflate builds the view tree from that layout, optionally attaches it
 * to a parent, and hands it to bind. bind looks up each child by id and wraps the two included
 * choice-button blocks in IncludeChoiceButtonsBinding. It then either returns a fully populated
 * instance or throws on the first missing view. All fields are final and set once in the private
 * constructor, so a binding always refers to one view tree.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;

public final class FriendListFilterFragmentBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with the narrower LinearLayoutCompat type that bind casts to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView ageLabel;

  @NonNull
  public final RangeSlider ageRangeSlider;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final LinearLayoutCompat locationClickArea;

  @NonNull
  public final MaterialTextView locationLabel;

  @NonNull
  public final MaterialTextView locationValue;

  /**
   * Holds a nested binding over the included view rather than the view itself, so the choice
   * buttons inside are reached through this object.
   */
  @NonNull
  public final IncludeChoiceButtonsBinding meInterestView;

  @NonNull
  public final MaterialTextView rangeEndLabel;

  @NonNull
  public final MaterialTextView rangeStartLabel;

  @NonNull
  public final AppCompatImageView saveImageView;

  @NonNull
  public final IncludeChoiceButtonsBinding statusView;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FriendListFilterFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView ageLabel, @NonNull RangeSlider ageRangeSlider,
      @NonNull AppCompatImageView closeImageView, @NonNull LinearLayoutCompat fakeToolbar,
      @NonNull LinearLayoutCompat locationClickArea, @NonNull MaterialTextView locationLabel,
      @NonNull MaterialTextView locationValue, @NonNull IncludeChoiceButtonsBinding meInterestView,
      @NonNull MaterialTextView rangeEndLabel, @NonNull MaterialTextView rangeStartLabel,
      @NonNull AppCompatImageView saveImageView, @NonNull IncludeChoiceButtonsBinding statusView,
      @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.ageLabel = ageLabel;
    this.ageRangeSlider = ageRangeSlider;
    this.closeImageView = closeImageView;
    this.fakeToolbar = fakeToolbar;
    this.locationClickArea = locationClickArea;
    this.locationLabel = locationLabel;
    this.locationValue = locationValue;
    this.meInterestView = meInterestView;
    this.rangeEndLabel = rangeEndLabel;
    this.rangeStartLabel = rangeStartLabel;
    this.saveImageView = saveImageView;
    this.statusView = statusView;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  /**
   * Returns the same root passed to bind, typed as LinearLayoutCompat instead of the View declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-supplied layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FriendListFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendListFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so parent only supplies layout params
    // during inflation and the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.friend_list_filter_fragment, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks an expected id, so an inflate call can fail the
    // same way.
    return bind(root);
  }

  @NonNull
  public static FriendListFilterFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so on break it names the view that failed. Lookups run
    // in a fixed order and stop at the first null. For example, if ageLabel is found but
    // ageRangeSlider is not, the block exits with id equal to R.id.ageRangeSlider and no later
    // view is searched.
    missingId: {
      id = R.id.ageLabel;
      MaterialTextView ageLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.ageRangeSlider;
      RangeSlider ageRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeSlider == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      LinearLayoutCompat fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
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
      View meInterestView = ViewBindings.findChildViewById(rootView, id);
      if (meInterestView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check; any exception from
      // IncludeChoiceButtonsBinding.bind is not caught here and leaves this method directly.
      IncludeChoiceButtonsBinding binding_meInterestView = IncludeChoiceButtonsBinding.bind(meInterestView);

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

      id = R.id.saveImageView;
      AppCompatImageView saveImageView = ViewBindings.findChildViewById(rootView, id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      IncludeChoiceButtonsBinding binding_statusView = IncludeChoiceButtonsBinding.bind(statusView);

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayoutCompat; passing some other view that
      // happens to hold these ids throws ClassCastException.
      return new FriendListFilterFragmentBinding((LinearLayoutCompat) rootView, ageLabel,
          ageRangeSlider, closeImageView, fakeToolbar, locationClickArea, locationLabel,
          locationValue, binding_meInterestView, rangeEndLabel, rangeStartLabel, saveImageView,
          binding_statusView, toolbarTitleTextView);
    }
    // getResourceName yields the full name in the form package:id/entry, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
