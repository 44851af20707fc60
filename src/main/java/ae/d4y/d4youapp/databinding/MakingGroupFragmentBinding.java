/*
 * Binds the making_group_fragment layout, a LinearLayoutCompat root holding image views, text
 * fields, labels, a switch and buttons, to typed final fields. inflate builds the tree and
 * forwards its root to bind, which checks sixteen child ids in a fixed order. One child,
 * nameEditField, is an included layout: bind wraps it in its own IncludeCustomTextInputBinding, so
 * its inner views are reached through that nested object. Any absent id aborts binding with an
 * exception naming it, so a returned instance has every field set.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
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

public final class MakingGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchMaterial allowPostSwitch;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final RoundedImageView avatarImageView;

  /**
   * Looked up under R.id.close_buttons, so search the layout for close_buttons, not closeButtons.
   */
  @NonNull
  public final AppCompatButton closeButtons;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final MaterialButton delButton;

  @NonNull
  public final TextInputEditText desc;

  @NonNull
  public final TextInputLayout descField;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  /**
   * Looked up under R.id.groups_lo3.
   */
  @NonNull
  public final LinearLayout groupsLo3;

  @NonNull
  public final MaterialTextView labelForClosing;

  @NonNull
  public final MaterialTextView labelForDescr;

  /**
   * Typed as the nested binding for the included layout, not as a View; its inner views are
   * reached through that object.
   */
  @NonNull
  public final IncludeCustomTextInputBinding nameEditField;

  /**
   * Looked up under R.id.open_button.
   */
  @NonNull
  public final AppCompatButton openButton;

  @NonNull
  public final AppCompatImageView saveImageView;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  private MakingGroupFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchMaterial allowPostSwitch, @NonNull AppCompatImageView appCompatImageView,
      @NonNull RoundedImageView avatarImageView, @NonNull AppCompatButton closeButtons,
      @NonNull AppCompatImageView closeImageView, @NonNull MaterialButton delButton,
      @NonNull TextInputEditText desc, @NonNull TextInputLayout descField,
      @NonNull LinearLayoutCompat fakeToolbar, @NonNull LinearLayout groupsLo3,
      @NonNull MaterialTextView labelForClosing, @NonNull MaterialTextView labelForDescr,
      @NonNull IncludeCustomTextInputBinding nameEditField, @NonNull AppCompatButton openButton,
      @NonNull AppCompatImageView saveImageView, @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.allowPostSwitch = allowPostSwitch;
    this.appCompatImageView = appCompatImageView;
    this.avatarImageView = avatarImageView;
    this.closeButtons = closeButtons;
    this.closeImageView = closeImageView;
    this.delButton = delButton;
    this.desc = desc;
    this.descField = descField;
    this.fakeToolbar = fakeToolbar;
    this.groupsLo3 = groupsLo3;
    this.labelForClosing = labelForClosing;
    this.labelForDescr = labelForDescr;
    this.nameEditField = nameEditField;
    this.openButton = openButton;
    this.saveImageView = saveImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MakingGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Callers without a container use this form; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakingGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflater.inflate called with attachToParent true would return the parent; passing false
    // keeps the layout root as the value handed to bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.making_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakingGroupFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id records the id being tried so the code after the block can name it. Only the first absent
    // view in this sixteen-step order is reported; for example, a layout missing both desc and
    // saveImageView reports desc.
    missingId: {
      id = R.id.allowPostSwitch;
      SwitchMaterial allowPostSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowPostSwitch == null) {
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

      id = R.id.close_buttons;
      AppCompatButton closeButtons = ViewBindings.findChildViewById(rootView, id);
      if (closeButtons == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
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

      id = R.id.fakeToolbar;
      LinearLayoutCompat fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.groups_lo3;
      LinearLayout groupsLo3 = ViewBindings.findChildViewById(rootView, id);
      if (groupsLo3 == null) {
        break missingId;
      }

      id = R.id.labelForClosing;
      MaterialTextView labelForClosing = ViewBindings.findChildViewById(rootView, id);
      if (labelForClosing == null) {
        break missingId;
      }

      id = R.id.labelForDescr;
      MaterialTextView labelForDescr = ViewBindings.findChildViewById(rootView, id);
      if (labelForDescr == null) {
        break missingId;
      }

      id = R.id.nameEditField;
      // Fetched as a plain View because its contents belong to another layout; the null check here
      // covers only the include's root.
      View nameEditField = ViewBindings.findChildViewById(rootView, id);
      if (nameEditField == null) {
        break missingId;
      }
      // Wraps the found include root in its nested binding. This runs only after the twelve
      // earlier lookups and the include's own null check have passed, and before open_button is
      // checked.
      IncludeCustomTextInputBinding binding_nameEditField = IncludeCustomTextInputBinding.bind(nameEditField);

      id = R.id.open_button;
      AppCompatButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.saveImageView;
      AppCompatImageView saveImageView = ViewBindings.findChildViewById(rootView, id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after every lookup succeeds, and the
      // nested binding fills the nameEditField slot.
      return new MakingGroupFragmentBinding((LinearLayoutCompat) rootView, allowPostSwitch,
          appCompatImageView, avatarImageView, closeButtons, closeImageView, delButton, desc,
          descField, fakeToolbar, groupsLo3, labelForClosing, labelForDescr, binding_nameEditField,
          openButton, saveImageView, toolbarTitleTextView);
    }
    // Resolves the saved id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
