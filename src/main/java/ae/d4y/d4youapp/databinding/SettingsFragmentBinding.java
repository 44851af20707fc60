/*
 * Binds the settings screen layout by inflating R.layout.settings_fragment, or accepting an
 * already inflated tree, and exposing twenty-two of its child views as typed final fields next to
 * the root FrameLayout. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. bind looks each id up in a fixed order and stops at the first one it cannot
 * find, so an instance exists only when every field holds a view. Nothing is cached or shared
 * between instances; each call builds a new object tied to the tree it was given.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the tree's root to FrameLayout,
   * so a layout whose root has another type fails with a ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addPhotoFab;

  @NonNull
  public final MaterialTextView addPhotoFabLabel;

  @NonNull
  public final CardView avatarCardView;

  @NonNull
  public final AppCompatImageView avatarImageView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final FloatingActionButton buyVipFab;

  @NonNull
  public final MaterialTextView creditsFabLabel;

  @NonNull
  public final AppCompatImageView creditsIcon;

  @NonNull
  public final MaterialTextView creditsLabel;

  @NonNull
  public final MaterialTextView creditsTextView;

  @NonNull
  public final FrameLayout fakeToolbar;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final MaterialButton replenishBalanceButton;

  @NonNull
  public final LinearLayoutCompat settingsContentLayout;

  @NonNull
  public final FloatingActionButton settingsFab;

  @NonNull
  public final FrameLayout statusClickArea;

  @NonNull
  public final AppCompatImageView statusEditImageView;

  @NonNull
  public final MaterialTextView statusEditText;

  @NonNull
  public final MaterialTextView statusLabel;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  @NonNull
  public final MaterialTextView vipFabLabel;

  @NonNull
  public final AppCompatImageView vipLogo;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share a type (eleven MaterialTextView and image views alone), so a swapped argument in bind
   * would still compile and silently bind the wrong view; the order here must stay in step with
   * the call in bind.
   */
  private SettingsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addPhotoFab, @NonNull MaterialTextView addPhotoFabLabel,
      @NonNull CardView avatarCardView, @NonNull AppCompatImageView avatarImageView,
      @NonNull AppCompatImageView backImageView, @NonNull FloatingActionButton buyVipFab,
      @NonNull MaterialTextView creditsFabLabel, @NonNull AppCompatImageView creditsIcon,
      @NonNull MaterialTextView creditsLabel, @NonNull MaterialTextView creditsTextView,
      @NonNull FrameLayout fakeToolbar, @NonNull MaterialTextView nameTextView,
      @NonNull MaterialButton replenishBalanceButton,
      @NonNull LinearLayoutCompat settingsContentLayout,
      @NonNull FloatingActionButton settingsFab, @NonNull FrameLayout statusClickArea,
      @NonNull AppCompatImageView statusEditImageView, @NonNull MaterialTextView statusEditText,
      @NonNull MaterialTextView statusLabel, @NonNull MaterialTextView toolbarTitleTextView,
      @NonNull MaterialTextView vipFabLabel, @NonNull AppCompatImageView vipLogo) {
    this.rootView = rootView;
    this.addPhotoFab = addPhotoFab;
    this.addPhotoFabLabel = addPhotoFabLabel;
    this.avatarCardView = avatarCardView;
    this.avatarImageView = avatarImageView;
    this.backImageView = backImageView;
    this.buyVipFab = buyVipFab;
    this.creditsFabLabel = creditsFabLabel;
    this.creditsIcon = creditsIcon;
    this.creditsLabel = creditsLabel;
    this.creditsTextView = creditsTextView;
    this.fakeToolbar = fakeToolbar;
    this.nameTextView = nameTextView;
    this.replenishBalanceButton = replenishBalanceButton;
    this.settingsContentLayout = settingsContentLayout;
    this.settingsFab = settingsFab;
    this.statusClickArea = statusClickArea;
    this.statusEditImageView = statusEditImageView;
    this.statusEditText = statusEditText;
    this.statusLabel = statusLabel;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.vipFabLabel = vipFabLabel;
    this.vipLogo = vipLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the very view object handed to bind; the cast in bind does not copy it.
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the layout_*
    // attributes on the XML root are dropped and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create LayoutParams for the root from it;
    // attaching is always left to the next step.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    // Attaching here with addView, rather than through the inflater, keeps root equal to the
    // layout's own root instead of the parent, so bind receives the FrameLayout. parent must be
    // non-null when attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree. Lookups run in field order, and an error
   * reports only the first missing id even if several are absent.
   */
  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup; the code after the block relies on it holding the id
      // of the lookup that failed.
      id = R.id.addPhotoFab;
      // findChildViewById searches the views under rootView; its generic result is cast to the
      // declared local type, so a view with this id but a different class throws
      // ClassCastException instead of taking the null path.
      FloatingActionButton addPhotoFab = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoFab == null) {
        break missingId;
      }

      id = R.id.addPhotoFabLabel;
      MaterialTextView addPhotoFabLabel = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoFabLabel == null) {
        break missingId;
      }

      // Example: if the layout lacks avatarCardView, the first two lookups succeed, id becomes
      // R.id.avatarCardView, this check breaks out, the exception names avatarCardView, and the
      // remaining nineteen views are never looked up.
      id = R.id.avatarCardView;
      CardView avatarCardView = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      AppCompatImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.buyVipFab;
      FloatingActionButton buyVipFab = ViewBindings.findChildViewById(rootView, id);
      if (buyVipFab == null) {
        break missingId;
      }

      id = R.id.creditsFabLabel;
      MaterialTextView creditsFabLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditsFabLabel == null) {
        break missingId;
      }

      id = R.id.creditsIcon;
      AppCompatImageView creditsIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditsIcon == null) {
        break missingId;
      }

      id = R.id.creditsLabel;
      MaterialTextView creditsLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditsLabel == null) {
        break missingId;
      }

      id = R.id.creditsTextView;
      MaterialTextView creditsTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditsTextView == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      FrameLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.replenishBalanceButton;
      MaterialButton replenishBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (replenishBalanceButton == null) {
        break missingId;
      }

      id = R.id.settingsContentLayout;
      LinearLayoutCompat settingsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsContentLayout == null) {
        break missingId;
      }

      id = R.id.settingsFab;
      FloatingActionButton settingsFab = ViewBindings.findChildViewById(rootView, id);
      if (settingsFab == null) {
        break missingId;
      }

      id = R.id.statusClickArea;
      FrameLayout statusClickArea = ViewBindings.findChildViewById(rootView, id);
      if (statusClickArea == null) {
        break missingId;
      }

      id = R.id.statusEditImageView;
      AppCompatImageView statusEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusEditImageView == null) {
        break missingId;
      }

      id = R.id.statusEditText;
      MaterialTextView statusEditText = ViewBindings.findChildViewById(rootView, id);
      if (statusEditText == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      MaterialTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.vipFabLabel;
      MaterialTextView vipFabLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipFabLabel == null) {
        break missingId;
      }

      id = R.id.vipLogo;
      AppCompatImageView vipLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipLogo == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view; arguments follow the constructor's
      // parameter order.
      return new SettingsFragmentBinding((FrameLayout) rootView, addPhotoFab, addPhotoFabLabel,
          avatarCardView, avatarImageView, backImageView, buyVipFab, creditsFabLabel, creditsIcon,
          creditsLabel, creditsTextView, fakeToolbar, nameTextView, replenishBalanceButton,
          settingsContentLayout, settingsFab, statusClickArea, statusEditImageView, statusEditText,
          statusLabel, toolbarTitleTextView, vipFabLabel, vipLogo);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets a NullPointerException whose message
    // carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
