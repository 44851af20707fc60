/*
 * Wraps the views of the create_meeting_fragment layout, whose root is a LinearLayoutCompat, in
 * typed public fields. Inflating goes through inflate, which always ends in bind. Bind fetches
 * each view by ID in a fixed order and hands the included nameEditField view to
 * IncludeCustomTextInputBinding.bind so its own children get a nested binding. The first missing
 * ID stops the lookups and is reported by resource name in a NullPointerException. Only a root
 * where every ID is present yields a binding, so callers never see a null field.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds one public final field per looked-up view plus the private root; the private constructor
 * leaves bind as the only way to build one.
 */
public final class CreateMeetingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Filled from the view whose ID is allow_comments_switch, so the field name does not match the
   * ID's spelling here.
   */
  @NonNull
  public final SwitchMaterial allowCommentsSwitch;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayoutCompat dateLinear;

  @NonNull
  public final TextInputEditText dateTextInputEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final MaterialButton delButton;

  @NonNull
  public final TextInputEditText desc;

  @NonNull
  public final TextInputLayout descField;

  @NonNull
  public final MaterialTextView fakeHintTextView;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final MaterialTextView labelForDescr;

  @NonNull
  public final MaterialButton locationButton;

  @NonNull
  public final MaterialButton locationInput;

  @NonNull
  public final MaterialTextView locationLabel;

  /**
   * Not a view but the binding of an included layout, made by passing the view with ID
   * nameEditField to IncludeCustomTextInputBinding.bind; the included layout's views are reached
   * through this object.
   */
  @NonNull
  public final IncludeCustomTextInputBinding nameEditField;

  @NonNull
  public final AppCompatImageView saveImageView;

  @NonNull
  public final MaterialTextView timeFakeHintTextView;

  @NonNull
  public final FrameLayout timeFrameLayout;

  @NonNull
  public final MaterialTextView timeLabel;

  @NonNull
  public final LinearLayoutCompat timeLinear;

  @NonNull
  public final TextInputEditText timeTextInputEditText;

  @NonNull
  public final TextInputLayout timeTextInputLayout;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  /**
   * Parameters come in the same order bind passes its locals; two of a type, such as the
   * MaterialButtons locationButton and locationInput or the several MaterialTextViews, would still
   * compile if swapped yet land in the wrong fields.
   */
  private CreateMeetingFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchMaterial allowCommentsSwitch, @NonNull AppCompatImageView appCompatImageView,
      @NonNull RoundedImageView avatarImageView, @NonNull AppCompatImageView closeImageView,
      @NonNull LinearLayoutCompat dateLinear, @NonNull TextInputEditText dateTextInputEditText,
      @NonNull TextInputLayout dateTextInputLayout, @NonNull MaterialButton delButton,
      @NonNull TextInputEditText desc, @NonNull TextInputLayout descField,
      @NonNull MaterialTextView fakeHintTextView, @NonNull LinearLayoutCompat fakeToolbar,
      @NonNull FrameLayout frameLayout, @NonNull MaterialTextView label,
      @NonNull MaterialTextView labelForDescr, @NonNull MaterialButton locationButton,
      @NonNull MaterialButton locationInput, @NonNull MaterialTextView locationLabel,
      @NonNull IncludeCustomTextInputBinding nameEditField,
      @NonNull AppCompatImageView saveImageView, @NonNull MaterialTextView timeFakeHintTextView,
      @NonNull FrameLayout timeFrameLayout, @NonNull MaterialTextView timeLabel,
      @NonNull LinearLayoutCompat timeLinear, @NonNull TextInputEditText timeTextInputEditText,
      @NonNull TextInputLayout timeTextInputLayout,
      @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.allowCommentsSwitch = allowCommentsSwitch;
    this.appCompatImageView = appCompatImageView;
    this.avatarImageView = avatarImageView;
    this.closeImageView = closeImageView;
    this.dateLinear = dateLinear;
    this.dateTextInputEditText = dateTextInputEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.delButton = delButton;
    this.desc = desc;
    this.descField = descField;
    this.fakeHintTextView = fakeHintTextView;
    this.fakeToolbar = fakeToolbar;
    this.frameLayout = frameLayout;
    this.label = label;
    this.labelForDescr = labelForDescr;
    this.locationButton = locationButton;
    this.locationInput = locationInput;
    this.locationLabel = locationLabel;
    this.nameEditField = nameEditField;
    this.saveImageView = saveImageView;
    this.timeFakeHintTextView = timeFakeHintTextView;
    this.timeFrameLayout = timeFrameLayout;
    this.timeLabel = timeLabel;
    this.timeLinear = timeLinear;
    this.timeTextInputEditText = timeTextInputEditText;
    this.timeTextInputLayout = timeTextInputLayout;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the object bind cast to LinearLayoutCompat, the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static CreateMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent, while
    // parent still provides layout params; bind needs that root both to cast it and to search
    // under it.
    View root = inflater.inflate(R.layout.create_meeting_fragment, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateMeetingFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null lookup below leaves this labelled block early. For example, if delButton is
    // absent, the seven lookups before it succeed, id is set to R.id.delButton, the break skips
    // every later lookup, and the message names that ID.
    missingId: {
      id = R.id.allow_comments_switch;
      // ViewBindings.findChildViewById searches beneath the root, not the root itself, and returns
      // null when nothing carries the ID.
      SwitchMaterial allowCommentsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowCommentsSwitch == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.dateLinear;
      LinearLayoutCompat dateLinear = ViewBindings.findChildViewById(rootView, id);
      if (dateLinear == null) {
        break missingId;
      }

      id = R.id.dateTextInputEditText;
      TextInputEditText dateTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateTextInputEditText == null) {
        break missingId;
      }

      id = R.id.dateTextInputLayout;
      TextInputLayout dateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.delButton;
      MaterialButton delButton = ViewBindings.findChildViewById(rootView, id);
      if (delButton == null) {
        break missingId;
      }

      id = R.id.desc;
      TextInputEditText desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descField;
      TextInputLayout descField = ViewBindings.findChildViewById(rootView, id);
      if (descField == null) {
        break missingId;
      }

      id = R.id.fakeHintTextView;
      MaterialTextView fakeHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (fakeHintTextView == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      LinearLayoutCompat fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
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

      id = R.id.labelForDescr;
      MaterialTextView labelForDescr = ViewBindings.findChildViewById(rootView, id);
      if (labelForDescr == null) {
        break missingId;
      }

      id = R.id.locationButton;
      MaterialButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.locationInput;
      MaterialButton locationInput = ViewBindings.findChildViewById(rootView, id);
      if (locationInput == null) {
        break missingId;
      }

      id = R.id.locationLabel;
      MaterialTextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.nameEditField;
      // Fetched as a plain View and checked for null like the others before it is handed to the
      // nested binding.
      View nameEditField = ViewBindings.findChildViewById(rootView, id);
      if (nameEditField == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so IncludeCustomTextInputBinding.bind is called
      // even when a later view such as saveImageView turns out to be missing and bind then throws.
      IncludeCustomTextInputBinding binding_nameEditField = IncludeCustomTextInputBinding.bind(nameEditField);

      id = R.id.saveImageView;
      AppCompatImageView saveImageView = ViewBindings.findChildViewById(rootView, id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.timeFakeHintTextView;
      MaterialTextView timeFakeHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeFakeHintTextView == null) {
        break missingId;
      }

      id = R.id.timeFrameLayout;
      FrameLayout timeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameLayout == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      MaterialTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.timeLinear;
      LinearLayoutCompat timeLinear = ViewBindings.findChildViewById(rootView, id);
      if (timeLinear == null) {
        break missingId;
      }

      id = R.id.timeTextInputEditText;
      TextInputEditText timeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.timeTextInputLayout;
      TextInputLayout timeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException unless
      // rootView is a LinearLayoutCompat, so bind must get this layout's root.
      return new CreateMeetingFragmentBinding((LinearLayoutCompat) rootView, allowCommentsSwitch,
          appCompatImageView, avatarImageView, closeImageView, dateLinear, dateTextInputEditText,
          dateTextInputLayout, delButton, desc, descField, fakeHintTextView, fakeToolbar,
          frameLayout, label, labelForDescr, locationButton, locationInput, locationLabel,
          binding_nameEditField, saveImageView, timeFakeHintTextView, timeFrameLayout, timeLabel,
          timeLinear, timeTextInputEditText, timeTextInputLayout, toolbarTitleTextView);
    }
    // Converts the last assigned ID into its package:type/name form for the message, which is why
    // id is updated before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
