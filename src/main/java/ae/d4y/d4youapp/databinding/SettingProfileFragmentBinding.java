/*
 * Holds typed, non-null references to the views of the setting_profile_fragment layout, so callers
 * avoid repeated id lookups and casts. The inflate methods build the view tree and pass its root
 * to bind. bind looks up every required id below that root in a fixed order, wraps five included
 * sections in their own binding objects, and only then calls the private constructor. If any
 * lookup fails, bind throws before an instance exists, so a returned binding has every field set.
 * Beyond these final references and the root returned by getRoot, the object keeps no state.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root view
 * through getRoot; every public field is final and is assigned once, in the constructor.
 */
public final class SettingProfileFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; bind casts the passed root to this type, so a
   * layout whose root is another view class fails there with a ClassCastException rather than with
   * the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView applyImageView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final LinearLayoutCompat birthdayClickArea;

  @NonNull
  public final MaterialTextView birthdayLabel;

  @NonNull
  public final MaterialTextView birthdayValue;

  @NonNull
  public final MaterialButton blackListButton;

  @NonNull
  public final MaterialButton cancelDeletion;

  @NonNull
  public final LinearLayoutCompat changePasswordEditField;

  @NonNull
  public final MaterialTextView changePasswordFakeHintTextView;

  @NonNull
  public final FrameLayout changePasswordFrameLayout;

  @NonNull
  public final TextInputEditText changePasswordTextInputEditText;

  @NonNull
  public final TextInputLayout changePasswordTextInputLayout;

  @NonNull
  public final SwitchMaterial commentSwitch;

  @NonNull
  public final MaterialButton deleteAccountButton;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Included sections are exposed as their own binding objects rather than as views; their inner
   * views are reached through the nested binding's fields.
   */
  @NonNull
  public final IncludeCustomTextInputBinding emailEditField;

  @NonNull
  public final FrameLayout fakeToolbar;

  @NonNull
  public final SwitchMaterial friendSwitch;

  @NonNull
  public final IncludeCustomExposedTextInputBinding genderEditField;

  @NonNull
  public final IncludeCustomTextInputBinding identifyEditField;

  @NonNull
  public final SwitchMaterial likeSwitch;

  @NonNull
  public final LinearLayoutCompat locationClickArea;

  @NonNull
  public final MaterialTextView locationLabel;

  @NonNull
  public final MaterialTextView locationValue;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final SwitchMaterial msgSwitch;

  @NonNull
  public final IncludeCustomTextInputBinding nameEditField;

  @NonNull
  public final SwitchMaterial notShowProfileSwitch;

  @NonNull
  public final IncludeCustomTextInputBinding oldPasswordEditField;

  /**
   * These three are AppCompatButton, not MaterialButton like the other buttons here, so
   * MaterialButton-only methods are not available on them.
   */
  @NonNull
  public final AppCompatButton profileEditBtWhoAll;

  @NonNull
  public final AppCompatButton profileEditBtWhoFriends;

  @NonNull
  public final AppCompatButton profileEditBtWhoNobody;

  @NonNull
  public final LinearLayout profileEditLo3;

  @NonNull
  public final SwitchMaterial requestSwitch;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  private SettingProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView applyImageView, @NonNull AppCompatImageView backImageView,
      @NonNull LinearLayoutCompat birthdayClickArea, @NonNull MaterialTextView birthdayLabel,
      @NonNull MaterialTextView birthdayValue, @NonNull MaterialButton blackListButton,
      @NonNull MaterialButton cancelDeletion,
      @NonNull LinearLayoutCompat changePasswordEditField,
      @NonNull MaterialTextView changePasswordFakeHintTextView,
      @NonNull FrameLayout changePasswordFrameLayout,
      @NonNull TextInputEditText changePasswordTextInputEditText,
      @NonNull TextInputLayout changePasswordTextInputLayout,
      @NonNull SwitchMaterial commentSwitch, @NonNull MaterialButton deleteAccountButton,
      @NonNull View divider, @NonNull IncludeCustomTextInputBinding emailEditField,
      @NonNull FrameLayout fakeToolbar, @NonNull SwitchMaterial friendSwitch,
      @NonNull IncludeCustomExposedTextInputBinding genderEditField,
      @NonNull IncludeCustomTextInputBinding identifyEditField,
      @NonNull SwitchMaterial likeSwitch, @NonNull LinearLayoutCompat locationClickArea,
      @NonNull MaterialTextView locationLabel, @NonNull MaterialTextView locationValue,
      @NonNull MaterialButton logoutButton, @NonNull SwitchMaterial msgSwitch,
      @NonNull IncludeCustomTextInputBinding nameEditField,
      @NonNull SwitchMaterial notShowProfileSwitch,
      @NonNull IncludeCustomTextInputBinding oldPasswordEditField,
      @NonNull AppCompatButton profileEditBtWhoAll,
      @NonNull AppCompatButton profileEditBtWhoFriends,
      @NonNull AppCompatButton profileEditBtWhoNobody, @NonNull LinearLayout profileEditLo3,
      @NonNull SwitchMaterial requestSwitch, @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.applyImageView = applyImageView;
    this.backImageView = backImageView;
    this.birthdayClickArea = birthdayClickArea;
    this.birthdayLabel = birthdayLabel;
    this.birthdayValue = birthdayValue;
    this.blackListButton = blackListButton;
    this.cancelDeletion = cancelDeletion;
    this.changePasswordEditField = changePasswordEditField;
    this.changePasswordFakeHintTextView = changePasswordFakeHintTextView;
    this.changePasswordFrameLayout = changePasswordFrameLayout;
    this.changePasswordTextInputEditText = changePasswordTextInputEditText;
    this.changePasswordTextInputLayout = changePasswordTextInputLayout;
    this.commentSwitch = commentSwitch;
    this.deleteAccountButton = deleteAccountButton;
    this.divider = divider;
    this.emailEditField = emailEditField;
    this.fakeToolbar = fakeToolbar;
    this.friendSwitch = friendSwitch;
    this.genderEditField = genderEditField;
    this.identifyEditField = identifyEditField;
    this.likeSwitch = likeSwitch;
    this.locationClickArea = locationClickArea;
    this.locationLabel = locationLabel;
    this.locationValue = locationValue;
    this.logoutButton = logoutButton;
    this.msgSwitch = msgSwitch;
    this.nameEditField = nameEditField;
    this.notShowProfileSwitch = notShowProfileSwitch;
    this.oldPasswordEditField = oldPasswordEditField;
    this.profileEditBtWhoAll = profileEditBtWhoAll;
    this.profileEditBtWhoFriends = profileEditBtWhoFriends;
    this.profileEditBtWhoNobody = profileEditBtWhoNobody;
    this.profileEditLo3 = profileEditLo3;
    this.requestSwitch = requestSwitch;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static SettingProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no layout params from a
    // container; use the three-argument form when the view will go into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the returned root is the
    // inflated layout itself rather than the parent; a non-null parent still lets the inflater
    // build matching layout params for it.
    View root = inflater.inflate(R.layout.setting_profile_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; with
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static SettingProfileFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the last looked-up id names it in the error.
    int id;
    // Lookups run in this fixed order and stop at the first failure, so when several views are
    // absent only the earliest one in this sequence is reported; the code after the block runs
    // only on that path, because success returns from inside it.
    missingId: {
      id = R.id.applyImageView;
      // findChildViewById is generic, so a view that has this id but is of another class fails
      // with a ClassCastException at this assignment, not with the missing-view error below.
      AppCompatImageView applyImageView = ViewBindings.findChildViewById(rootView, id);
      if (applyImageView == null) {
        break missingId;
      }

      // Example: if applyImageView is found but backImageView is not, id still holds
      // R.id.backImageView when the break fires, and the message names backImageView.
      id = R.id.backImageView;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.birthdayClickArea;
      LinearLayoutCompat birthdayClickArea = ViewBindings.findChildViewById(rootView, id);
      if (birthdayClickArea == null) {
        break missingId;
      }

      id = R.id.birthdayLabel;
      MaterialTextView birthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLabel == null) {
        break missingId;
      }

      id = R.id.birthdayValue;
      MaterialTextView birthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (birthdayValue == null) {
        break missingId;
      }

      id = R.id.blackListButton;
      MaterialButton blackListButton = ViewBindings.findChildViewById(rootView, id);
      if (blackListButton == null) {
        break missingId;
      }

      id = R.id.cancelDeletion;
      MaterialButton cancelDeletion = ViewBindings.findChildViewById(rootView, id);
      if (cancelDeletion == null) {
        break missingId;
      }

      id = R.id.changePasswordEditField;
      LinearLayoutCompat changePasswordEditField = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordEditField == null) {
        break missingId;
      }

      id = R.id.changePasswordFakeHintTextView;
      MaterialTextView changePasswordFakeHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordFakeHintTextView == null) {
        break missingId;
      }

      id = R.id.changePasswordFrameLayout;
      FrameLayout changePasswordFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordFrameLayout == null) {
        break missingId;
      }

      id = R.id.changePasswordTextInputEditText;
      TextInputEditText changePasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.changePasswordTextInputLayout;
      TextInputLayout changePasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.commentSwitch;
      SwitchMaterial commentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (commentSwitch == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      MaterialButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      // Looked up as plain View, so any view class under this id satisfies the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emailEditField;
      // For an included layout the id looked up is the one on the include's root; it is held as a
      // plain View because the nested binding decides its concrete type.
      View emailEditField = ViewBindings.findChildViewById(rootView, id);
      if (emailEditField == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include root is found; if that call throws, the
      // exception leaves this method directly, skipping the remaining lookups and the handler
      // after the block.
      IncludeCustomTextInputBinding binding_emailEditField = IncludeCustomTextInputBinding.bind(emailEditField);

      id = R.id.fakeToolbar;
      FrameLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.friendSwitch;
      SwitchMaterial friendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (friendSwitch == null) {
        break missingId;
      }

      id = R.id.genderEditField;
      View genderEditField = ViewBindings.findChildViewById(rootView, id);
      if (genderEditField == null) {
        break missingId;
      }
      // The only include bound with the exposed-input binding class; the other four use the plain
      // custom text input binding.
      IncludeCustomExposedTextInputBinding binding_genderEditField = IncludeCustomExposedTextInputBinding.bind(genderEditField);

      id = R.id.identifyEditField;
      View identifyEditField = ViewBindings.findChildViewById(rootView, id);
      if (identifyEditField == null) {
        break missingId;
      }
      IncludeCustomTextInputBinding binding_identifyEditField = IncludeCustomTextInputBinding.bind(identifyEditField);

      id = R.id.likeSwitch;
      SwitchMaterial likeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (likeSwitch == null) {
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

      id = R.id.logoutButton;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.msgSwitch;
      SwitchMaterial msgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (msgSwitch == null) {
        break missingId;
      }

      id = R.id.nameEditField;
      View nameEditField = ViewBindings.findChildViewById(rootView, id);
      if (nameEditField == null) {
        break missingId;
      }
      IncludeCustomTextInputBinding binding_nameEditField = IncludeCustomTextInputBinding.bind(nameEditField);

      id = R.id.notShowProfileSwitch;
      SwitchMaterial notShowProfileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notShowProfileSwitch == null) {
        break missingId;
      }

      id = R.id.oldPasswordEditField;
      View oldPasswordEditField = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEditField == null) {
        break missingId;
      }
      IncludeCustomTextInputBinding binding_oldPasswordEditField = IncludeCustomTextInputBinding.bind(oldPasswordEditField);

      // These ids are written in snake case while the matching locals and fields are camel case,
      // so searching for the field name will not find the id.
      id = R.id.profile_edit_bt_who_all;
      AppCompatButton profileEditBtWhoAll = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBtWhoAll == null) {
        break missingId;
      }

      id = R.id.profile_edit_bt_who_friends;
      AppCompatButton profileEditBtWhoFriends = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBtWhoFriends == null) {
        break missingId;
      }

      id = R.id.profile_edit_bt_who_nobody;
      AppCompatButton profileEditBtWhoNobody = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBtWhoNobody == null) {
        break missingId;
      }

      id = R.id.profile_edit_lo3;
      LinearLayout profileEditLo3 = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLo3 == null) {
        break missingId;
      }

      id = R.id.requestSwitch;
      SwitchMaterial requestSwitch = ViewBindings.findChildViewById(rootView, id);
      if (requestSwitch == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView is the last check, and the
      // included sections are passed as their binding objects rather than as the raw views found
      // above.
      return new SettingProfileFragmentBinding((ConstraintLayout) rootView, applyImageView,
          backImageView, birthdayClickArea, birthdayLabel, birthdayValue, blackListButton,
          cancelDeletion, changePasswordEditField, changePasswordFakeHintTextView,
          changePasswordFrameLayout, changePasswordTextInputEditText, changePasswordTextInputLayout,
          commentSwitch, deleteAccountButton, divider, binding_emailEditField, fakeToolbar,
          friendSwitch, binding_genderEditField, binding_identifyEditField, likeSwitch,
          locationClickArea, locationLabel, locationValue, logoutButton, msgSwitch,
          binding_nameEditField, notShowProfileSwitch, binding_oldPasswordEditField,
          profileEditBtWhoAll, profileEditBtWhoFriends, profileEditBtWhoNobody, profileEditLo3,
          requestSwitch, toolbarTitleTextView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/backImageView; it throws Resources.NotFoundException itself if the
    // id is not known to this root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so no partly filled binding ever reaches a caller; the
    // message carries the resolved id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
