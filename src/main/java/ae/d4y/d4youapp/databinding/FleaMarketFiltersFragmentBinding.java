/*
 * Binds the views of the flea_market_filters_fragment layout to typed, final fields, so callers
 * can reach each filter control without doing their own lookups. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated root to bind, and both
 * inflate paths end in bind. bind looks up each of the 44 child views by resource id in a fixed
 * order and builds the object only when every lookup succeeds. If any view is absent, the first
 * missing id in that order is turned into its resource name and reported in a
 * NullPointerException, so a half-filled binding is never returned.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds references only. It creates no views itself and keeps no state beyond the fields set once
 * in the constructor. It implements ViewBinding so that generic code can ask for the root through
 * getRoot.
 */
public final class FleaMarketFiltersFragmentBinding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out through getRoot. bind casts the view it
   * receives to this type, so the layout's top element must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public field below is final and non-null once construction succeeds, because bind will
   * not construct the object while any of them is missing. Callers may use these fields without
   * null checks.
   */
  @NonNull
  public final AppCompatImageView applyImageView;

  @NonNull
  public final AppCompatImageView backImageView;

  /**
   * A ConstraintLayout helper view that draws nothing itself, but it is looked up and required
   * like every other view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayoutCompat catClickArea;

  @NonNull
  public final MaterialTextView catValue;

  /**
   * The three checkboxes and the three visibleBt buttons are separate views with separate ids, and
   * the binding does not link them to each other.
   */
  @NonNull
  public final CheckBox checkboxBuying;

  @NonNull
  public final CheckBox checkboxSeller;

  @NonNull
  public final CheckBox checkboxTenant;

  @NonNull
  public final MaterialTextView costFromSuffix;

  @NonNull
  public final MaterialTextView costToSuffix;

  @NonNull
  public final AppCompatButton dateEditDown;

  @NonNull
  public final LinearLayout dateEditLo3;

  @NonNull
  public final AppCompatButton dateEditUp;

  @NonNull
  public final LinearLayoutCompat distanceEditField;

  @NonNull
  public final TextInputEditText distanceInputEditText;

  @NonNull
  public final MaterialTextView distanceLabel;

  @NonNull
  public final LinearLayoutCompat distanceLinear;

  @NonNull
  public final MaterialTextView distanceRangeEndLabel;

  /**
   * A Material RangeSlider, which can hold more than one thumb value. The start and end label
   * fields beside it are separate text views that the binding does not keep in step with the
   * slider.
   */
  @NonNull
  public final RangeSlider distanceRangeSlider;

  @NonNull
  public final MaterialTextView distanceRangeStartLabel;

  /**
   * A FrameLayout standing in for a toolbar. The title text and the back and apply images are
   * exposed as their own fields rather than reached through this container.
   */
  @NonNull
  public final FrameLayout fakeToolbar;

  @NonNull
  public final LinearLayoutCompat locationClickArea;

  @NonNull
  public final MaterialTextView locationLabel;

  @NonNull
  public final MaterialTextView locationValue;

  @NonNull
  public final AppCompatButton priceEditDown;

  @NonNull
  public final LinearLayout priceEditLo3;

  @NonNull
  public final AppCompatButton priceEditUp;

  @NonNull
  public final LinearLayoutCompat priceFromEditField;

  /**
   * The from and to prices each come as a TextInputEditText plus a TextInputLayout under separate
   * ids. Text lives on the edit text, while hint and error display belong to the layout.
   */
  @NonNull
  public final TextInputEditText priceFromInputEditText;

  @NonNull
  public final TextInputLayout priceFromInputTextInputLayout;

  @NonNull
  public final LinearLayoutCompat priceToEditField;

  @NonNull
  public final TextInputEditText priceToInputEditText;

  @NonNull
  public final TextInputLayout priceToInputEditTextTextInputLayout;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final AppCompatButton sortEditBtDate;

  @NonNull
  public final AppCompatButton sortEditBtPrice;

  @NonNull
  public final LinearLayout sortEditLo3;

  @NonNull
  public final MaterialTextView sortingLabel;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  @NonNull
  public final AppCompatButton visibleBtBuyer;

  @NonNull
  public final AppCompatButton visibleBtSeller;

  @NonNull
  public final AppCompatButton visibleBtTenant;

  @NonNull
  public final MaterialTextView visibleLabel;

  @NonNull
  public final LinearLayout visibleTabs;

  /**
   * Private, so instances come only from bind. It stores each argument in the order of the
   * parameter list and does no checks of its own, because bind has already rejected nulls.
   */
  private FleaMarketFiltersFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView applyImageView, @NonNull AppCompatImageView backImageView,
      @NonNull Barrier barrier, @NonNull LinearLayoutCompat catClickArea,
      @NonNull MaterialTextView catValue, @NonNull CheckBox checkboxBuying,
      @NonNull CheckBox checkboxSeller, @NonNull CheckBox checkboxTenant,
      @NonNull MaterialTextView costFromSuffix, @NonNull MaterialTextView costToSuffix,
      @NonNull AppCompatButton dateEditDown, @NonNull LinearLayout dateEditLo3,
      @NonNull AppCompatButton dateEditUp, @NonNull LinearLayoutCompat distanceEditField,
      @NonNull TextInputEditText distanceInputEditText, @NonNull MaterialTextView distanceLabel,
      @NonNull LinearLayoutCompat distanceLinear, @NonNull MaterialTextView distanceRangeEndLabel,
      @NonNull RangeSlider distanceRangeSlider, @NonNull MaterialTextView distanceRangeStartLabel,
      @NonNull FrameLayout fakeToolbar, @NonNull LinearLayoutCompat locationClickArea,
      @NonNull MaterialTextView locationLabel, @NonNull MaterialTextView locationValue,
      @NonNull AppCompatButton priceEditDown, @NonNull LinearLayout priceEditLo3,
      @NonNull AppCompatButton priceEditUp, @NonNull LinearLayoutCompat priceFromEditField,
      @NonNull TextInputEditText priceFromInputEditText,
      @NonNull TextInputLayout priceFromInputTextInputLayout,
      @NonNull LinearLayoutCompat priceToEditField, @NonNull TextInputEditText priceToInputEditText,
      @NonNull TextInputLayout priceToInputEditTextTextInputLayout, @NonNull Button resetButton,
      @NonNull AppCompatButton sortEditBtDate, @NonNull AppCompatButton sortEditBtPrice,
      @NonNull LinearLayout sortEditLo3, @NonNull MaterialTextView sortingLabel,
      @NonNull MaterialTextView toolbarTitleTextView, @NonNull AppCompatButton visibleBtBuyer,
      @NonNull AppCompatButton visibleBtSeller, @NonNull AppCompatButton visibleBtTenant,
      @NonNull MaterialTextView visibleLabel, @NonNull LinearLayout visibleTabs) {
    this.rootView = rootView;
    this.applyImageView = applyImageView;
    this.backImageView = backImageView;
    this.barrier = barrier;
    this.catClickArea = catClickArea;
    this.catValue = catValue;
    this.checkboxBuying = checkboxBuying;
    this.checkboxSeller = checkboxSeller;
    this.checkboxTenant = checkboxTenant;
    this.costFromSuffix = costFromSuffix;
    this.costToSuffix = costToSuffix;
    this.dateEditDown = dateEditDown;
    this.dateEditLo3 = dateEditLo3;
    this.dateEditUp = dateEditUp;
    this.distanceEditField = distanceEditField;
    this.distanceInputEditText = distanceInputEditText;
    this.distanceLabel = distanceLabel;
    this.distanceLinear = distanceLinear;
    this.distanceRangeEndLabel = distanceRangeEndLabel;
    this.distanceRangeSlider = distanceRangeSlider;
    this.distanceRangeStartLabel = distanceRangeStartLabel;
    this.fakeToolbar = fakeToolbar;
    this.locationClickArea = locationClickArea;
    this.locationLabel = locationLabel;
    this.locationValue = locationValue;
    this.priceEditDown = priceEditDown;
    this.priceEditLo3 = priceEditLo3;
    this.priceEditUp = priceEditUp;
    this.priceFromEditField = priceFromEditField;
    this.priceFromInputEditText = priceFromInputEditText;
    this.priceFromInputTextInputLayout = priceFromInputTextInputLayout;
    this.priceToEditField = priceToEditField;
    this.priceToInputEditText = priceToInputEditText;
    this.priceToInputEditTextTextInputLayout = priceToInputEditTextTextInputLayout;
    this.resetButton = resetButton;
    this.sortEditBtDate = sortEditBtDate;
    this.sortEditBtPrice = sortEditBtPrice;
    this.sortEditLo3 = sortEditLo3;
    this.sortingLabel = sortingLabel;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.visibleBtBuyer = visibleBtBuyer;
    this.visibleBtSeller = visibleBtSeller;
    this.visibleBtTenant = visibleBtTenant;
    this.visibleLabel = visibleLabel;
    this.visibleTabs = visibleTabs;
  }

  /**
   * Returns the same root instance on every call. This is the view to hand to the framework as the
   * screen's content.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * A shortcut for inflating with no parent and no attachment. With no parent, the inflater has no
   * container to build layout parameters from, so the root's own layout size attributes are not
   * applied.
   */
  @NonNull
  public static FleaMarketFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call. When attachToParent is true, parent must be non-null, because
   * it is dereferenced to add the view.
   */
  @NonNull
  public static FleaMarketFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching. The inflater then uses parent only to
    // build layout parameters, and attaching is done by hand below. That way the returned value is
    // the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.flea_market_filters_fragment, parent, false);
    // Adding happens before binding, so if bind then throws for a missing view, the root is
    // already in the parent's hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view tree is the same whether or not it was attached, so bind finds the same children
    // either way.
    return bind(root);
  }

  /**
   * Also callable directly on a root that was inflated by other code. Each of the 44 ids is
   * resolved against that root's descendants, and the constructor runs only after the last one is
   * found.
   */
  @NonNull
  public static FleaMarketFiltersFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // A labeled block, not a loop. Each break jumps past the return to the error code below, which
    // lets all the lookups share a single failure path instead of each throwing on its own.
    missingId: {
      // Lookup order matters only for the error, because the first missing view in this order is
      // the one reported. For example, if both catValue and resetButton are absent, the break
      // happens at catValue with id set to R.id.catValue, and resetButton is never looked up.
      id = R.id.applyImageView;
      // findChildViewById searches the root's descendants for the id and returns null when nothing
      // matches. The result is assigned to the declared type without a check, so a view whose id
      // matches but whose class differs fails here with a ClassCastException, not with the
      // missing-view message.
      AppCompatImageView applyImageView = ViewBindings.findChildViewById(rootView, id);
      if (applyImageView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.catClickArea;
      LinearLayoutCompat catClickArea = ViewBindings.findChildViewById(rootView, id);
      if (catClickArea == null) {
        break missingId;
      }

      id = R.id.catValue;
      MaterialTextView catValue = ViewBindings.findChildViewById(rootView, id);
      if (catValue == null) {
        break missingId;
      }

      id = R.id.checkboxBuying;
      CheckBox checkboxBuying = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBuying == null) {
        break missingId;
      }

      id = R.id.checkboxSeller;
      CheckBox checkboxSeller = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSeller == null) {
        break missingId;
      }

      id = R.id.checkboxTenant;
      CheckBox checkboxTenant = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTenant == null) {
        break missingId;
      }

      id = R.id.costFromSuffix;
      MaterialTextView costFromSuffix = ViewBindings.findChildViewById(rootView, id);
      if (costFromSuffix == null) {
        break missingId;
      }

      id = R.id.costToSuffix;
      MaterialTextView costToSuffix = ViewBindings.findChildViewById(rootView, id);
      if (costToSuffix == null) {
        break missingId;
      }

      id = R.id.dateEditDown;
      AppCompatButton dateEditDown = ViewBindings.findChildViewById(rootView, id);
      if (dateEditDown == null) {
        break missingId;
      }

      // Ids are taken as written in the layout. A snake_case id like this one becomes a camelCase
      // field name, while the R.id constant keeps the underscores.
      id = R.id.date_edit_lo3;
      LinearLayout dateEditLo3 = ViewBindings.findChildViewById(rootView, id);
      if (dateEditLo3 == null) {
        break missingId;
      }

      id = R.id.dateEditUp;
      AppCompatButton dateEditUp = ViewBindings.findChildViewById(rootView, id);
      if (dateEditUp == null) {
        break missingId;
      }

      id = R.id.distanceEditField;
      LinearLayoutCompat distanceEditField = ViewBindings.findChildViewById(rootView, id);
      if (distanceEditField == null) {
        break missingId;
      }

      id = R.id.distanceInputEditText;
      TextInputEditText distanceInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (distanceInputEditText == null) {
        break missingId;
      }

      id = R.id.distanceLabel;
      MaterialTextView distanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.distanceLinear;
      LinearLayoutCompat distanceLinear = ViewBindings.findChildViewById(rootView, id);
      if (distanceLinear == null) {
        break missingId;
      }

      id = R.id.distanceRangeEndLabel;
      MaterialTextView distanceRangeEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceRangeEndLabel == null) {
        break missingId;
      }

      id = R.id.distanceRangeSlider;
      RangeSlider distanceRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (distanceRangeSlider == null) {
        break missingId;
      }

      id = R.id.distanceRangeStartLabel;
      MaterialTextView distanceRangeStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (distanceRangeStartLabel == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      FrameLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.priceEditDown;
      AppCompatButton priceEditDown = ViewBindings.findChildViewById(rootView, id);
      if (priceEditDown == null) {
        break missingId;
      }

      id = R.id.price_edit_lo3;
      LinearLayout priceEditLo3 = ViewBindings.findChildViewById(rootView, id);
      if (priceEditLo3 == null) {
        break missingId;
      }

      id = R.id.priceEditUp;
      AppCompatButton priceEditUp = ViewBindings.findChildViewById(rootView, id);
      if (priceEditUp == null) {
        break missingId;
      }

      id = R.id.priceFromEditField;
      LinearLayoutCompat priceFromEditField = ViewBindings.findChildViewById(rootView, id);
      if (priceFromEditField == null) {
        break missingId;
      }

      id = R.id.priceFromInputEditText;
      TextInputEditText priceFromInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceFromInputEditText == null) {
        break missingId;
      }

      id = R.id.priceFromInputTextInputLayout;
      TextInputLayout priceFromInputTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceFromInputTextInputLayout == null) {
        break missingId;
      }

      id = R.id.priceToEditField;
      LinearLayoutCompat priceToEditField = ViewBindings.findChildViewById(rootView, id);
      if (priceToEditField == null) {
        break missingId;
      }

      id = R.id.priceToInputEditText;
      TextInputEditText priceToInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceToInputEditText == null) {
        break missingId;
      }

      id = R.id.priceToInputEditTextTextInputLayout;
      TextInputLayout priceToInputEditTextTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceToInputEditTextTextInputLayout == null) {
        break missingId;
      }

      id = R.id.resetButton;
      // Declared as a plain Button while most of the other buttons are AppCompatButton. The
      // declared type only needs to be one the inflated view can be assigned to.
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.sort_edit_bt_date;
      AppCompatButton sortEditBtDate = ViewBindings.findChildViewById(rootView, id);
      if (sortEditBtDate == null) {
        break missingId;
      }

      id = R.id.sort_edit_bt_price;
      AppCompatButton sortEditBtPrice = ViewBindings.findChildViewById(rootView, id);
      if (sortEditBtPrice == null) {
        break missingId;
      }

      id = R.id.sort_edit_lo3;
      LinearLayout sortEditLo3 = ViewBindings.findChildViewById(rootView, id);
      if (sortEditLo3 == null) {
        break missingId;
      }

      id = R.id.sortingLabel;
      MaterialTextView sortingLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortingLabel == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.visible_bt_buyer;
      AppCompatButton visibleBtBuyer = ViewBindings.findChildViewById(rootView, id);
      if (visibleBtBuyer == null) {
        break missingId;
      }

      id = R.id.visible_bt_seller;
      AppCompatButton visibleBtSeller = ViewBindings.findChildViewById(rootView, id);
      if (visibleBtSeller == null) {
        break missingId;
      }

      id = R.id.visible_bt_tenant;
      AppCompatButton visibleBtTenant = ViewBindings.findChildViewById(rootView, id);
      if (visibleBtTenant == null) {
        break missingId;
      }

      id = R.id.visibleLabel;
      MaterialTextView visibleLabel = ViewBindings.findChildViewById(rootView, id);
      if (visibleLabel == null) {
        break missingId;
      }

      // The last lookup. Getting past it means every required view was found, and control falls
      // through to the return.
      id = R.id.visible_tabs;
      LinearLayout visibleTabs = ViewBindings.findChildViewById(rootView, id);
      if (visibleTabs == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayoutCompat. Any other root type fails
      // here with a ClassCastException, after all the child lookups have already succeeded.
      return new FleaMarketFiltersFragmentBinding((LinearLayoutCompat) rootView, applyImageView,
          backImageView, barrier, catClickArea, catValue, checkboxBuying, checkboxSeller,
          checkboxTenant, costFromSuffix, costToSuffix, dateEditDown, dateEditLo3, dateEditUp,
          distanceEditField, distanceInputEditText, distanceLabel, distanceLinear,
          distanceRangeEndLabel, distanceRangeSlider, distanceRangeStartLabel, fakeToolbar,
          locationClickArea, locationLabel, locationValue, priceEditDown, priceEditLo3, priceEditUp,
          priceFromEditField, priceFromInputEditText, priceFromInputTextInputLayout,
          priceToEditField, priceToInputEditText, priceToInputEditTextTextInputLayout, resetButton,
          sortEditBtDate, sortEditBtPrice, sortEditLo3, sortingLabel, toolbarTitleTextView,
          visibleBtBuyer, visibleBtSeller, visibleBtTenant, visibleLabel, visibleTabs);
    }
    // Reached only through a break, when id holds the failed lookup's id. getResourceName turns
    // that id into the full package:type/entry name, which in the example above ends in
    // id/catValue.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names exactly one view, the first missing one in lookup order. The unchecked
    // exception type means callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
