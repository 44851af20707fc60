/*
 * Holds typed references to the fourteen required views of the include_profile_avatar_info layout,
 * under a ConstraintLayout root. Either inflate overload inflates the layout and then calls bind,
 * and bind can also be called directly on a view that is already inflated. Bind looks up every
 * view by id and passes them all to the private constructor, so an instance exists only when each
 * view was found, and no public field is ever null. The object keeps no other state and does
 * nothing after construction.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class IncludeProfileAvatarInfoBinding implements ViewBinding {
  /**
   * The layout's root as bind received it. Bind casts it to ConstraintLayout only after all
   * fourteen lookups pass, so a root of another type throws ClassCastException even when every
   * child exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addImageView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final AppCompatImageView cameraImageView;

  @NonNull
  public final LinearLayoutCompat findOnMap;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final AppCompatImageView profileAvatarMoreImageView;

  @NonNull
  public final AppCompatImageView profileAvatarSettingsImageView;

  @NonNull
  public final AppCompatImageView sendImageView;

  @NonNull
  public final MaterialTextView userIdTextView;

  @NonNull
  public final MaterialTextView userLocationTextView;

  @NonNull
  public final MaterialTextView userNameTextView;

  @NonNull
  public final MaterialTextView userStatusTextView;

  @NonNull
  public final ImageView verifyImageView;

  /**
   * Private, so instances come only from bind, which checks each argument for null first.
   */
  private IncludeProfileAvatarInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addImageView, @NonNull AppCompatImageView backImageView,
      @NonNull AppCompatImageView cameraImageView, @NonNull LinearLayoutCompat findOnMap,
      @NonNull ScrollingPagerIndicator indicator, @NonNull LinearLayoutCompat infoLayout,
      @NonNull AppCompatImageView profileAvatarMoreImageView,
      @NonNull AppCompatImageView profileAvatarSettingsImageView,
      @NonNull AppCompatImageView sendImageView, @NonNull MaterialTextView userIdTextView,
      @NonNull MaterialTextView userLocationTextView, @NonNull MaterialTextView userNameTextView,
      @NonNull MaterialTextView userStatusTextView, @NonNull ImageView verifyImageView) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.backImageView = backImageView;
    this.cameraImageView = cameraImageView;
    this.findOnMap = findOnMap;
    this.indicator = indicator;
    this.infoLayout = infoLayout;
    this.profileAvatarMoreImageView = profileAvatarMoreImageView;
    this.profileAvatarSettingsImageView = profileAvatarSettingsImageView;
    this.sendImageView = sendImageView;
    this.userIdTextView = userIdTextView;
    this.userLocationTextView = userLocationTextView;
    this.userNameTextView = userNameTextView;
    this.userStatusTextView = userStatusTextView;
    this.verifyImageView = verifyImageView;
  }

  /**
   * Returns the view bind received; on the inflate path this is the freshly inflated layout root,
   * never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere;
   * the caller must add it.
   */
  @NonNull
  public static IncludeProfileAvatarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets LayoutInflater build layout params of the parent's type for the root,
   * so the sizes declared in the layout file apply. attachToParent true requires a non-null
   * parent, because addView is called on it directly.
   */
  @NonNull
  public static IncludeProfileAvatarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_profile_avatar_info, parent, false);
    // Attaching by hand rather than through inflate keeps the returned view as the layout's own
    // root instead of the parent, which is the view bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and records each id before its lookup. Each result is assigned
   * straight to its declared local type, so a view of the wrong class throws ClassCastException at
   * that assignment instead of the missing-view error.
   */
  @NonNull
  public static IncludeProfileAvatarInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Order decides only which id the error names. If both addImageView and sendImageView are
      // absent, the search stops at addImageView; once that is fixed, the next run reports
      // sendImageView.
      id = R.id.addImageView;
      AppCompatImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.cameraImageView;
      AppCompatImageView cameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraImageView == null) {
        break missingId;
      }

      id = R.id.findOnMap;
      LinearLayoutCompat findOnMap = ViewBindings.findChildViewById(rootView, id);
      if (findOnMap == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.profileAvatarMoreImageView;
      AppCompatImageView profileAvatarMoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarMoreImageView == null) {
        break missingId;
      }

      id = R.id.profileAvatarSettingsImageView;
      AppCompatImageView profileAvatarSettingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarSettingsImageView == null) {
        break missingId;
      }

      id = R.id.sendImageView;
      AppCompatImageView sendImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendImageView == null) {
        break missingId;
      }

      id = R.id.userIdTextView;
      MaterialTextView userIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (userIdTextView == null) {
        break missingId;
      }

      id = R.id.userLocationTextView;
      MaterialTextView userLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (userLocationTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      MaterialTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userStatusTextView;
      MaterialTextView userStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (userStatusTextView == null) {
        break missingId;
      }

      id = R.id.verifyImageView;
      ImageView verifyImageView = ViewBindings.findChildViewById(rootView, id);
      if (verifyImageView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new IncludeProfileAvatarInfoBinding((ConstraintLayout) rootView, addImageView,
          backImageView, cameraImageView, findOnMap, indicator, infoLayout,
          profileAvatarMoreImageView, profileAvatarSettingsImageView, sendImageView, userIdTextView,
          userLocationTextView, userNameTextView, userStatusTextView, verifyImageView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // with something like ":id/addImageView" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
