/*
 * Keeps typed references to the views of the flea_market_create_ad_fragment layout, including a
 * nested binding object for the view with id nameEditField. The inflate overloads build the layout
 * and pass its root to bind. bind searches for each of forty-one ids in a fixed order and
 * constructs the object only when all are found. The private constructor just copies those results
 * into final fields. A missing view ends bind with a NullPointerException naming the first absent
 * id, so an instance exists only when every lookup succeeded and the root is a LinearLayoutCompat.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FleaMarketCreateAdFragmentBinding implements ViewBinding {
  /**
   * The same View that bind received, cast to LinearLayoutCompat and returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The five additionalPhoto frames, and the image views and delete buttons further down, are
   * separate fields, one per index from 1 to 5. Nothing here groups them into an array, so a
   * caller that loops over them must list each field by name.
   */
  @NonNull
  public final FrameLayout additionalPhoto1;

  @NonNull
  public final FrameLayout additionalPhoto2;

  @NonNull
  public final FrameLayout additionalPhoto3;

  @NonNull
  public final FrameLayout additionalPhoto4;

  @NonNull
  public final FrameLayout additionalPhoto5;

  @NonNull
  public final AppCompatImageView additionalPhotoImageView1;

  @NonNull
  public final AppCompatImageView additionalPhotoImageView2;

  @NonNull
  public final AppCompatImageView additionalPhotoImageView3;

  @NonNull
  public final AppCompatImageView additionalPhotoImageView4;

  @NonNull
  public final AppCompatImageView additionalPhotoImageView5;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayoutCompat cost;

  @NonNull
  public final FrameLayout costFrameLayout;

  @NonNull
  public final MaterialTextView costLabel;

  @NonNull
  public final MaterialTextView costSuffix;

  @NonNull
  public final TextInputEditText costTextInputEditText;

  @NonNull
  public final TextInputLayout costTextInputLayout;

  @NonNull
  public final MaterialButton delButton;

  @NonNull
  public final AppCompatImageView deletePhotoButton1;

  @NonNull
  public final AppCompatImageView deletePhotoButton2;

  @NonNull
  public final AppCompatImageView deletePhotoButton3;

  @NonNull
  public final AppCompatImageView deletePhotoButton4;

  @NonNull
  public final AppCompatImageView deletePhotoButton5;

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
  public final MaterialTextView labelForDescr;

  @NonNull
  public final MaterialTextView labelPhoto;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat locationClickArea;

  @NonNull
  public final MaterialTextView locationLabel;

  @NonNull
  public final MaterialTextView locationValue;

  /**
   * Not a plain view but the binding object built from the view found under nameEditField. That
   * view's own children are reached through this object's fields, not through this class.
   */
  @NonNull
  public final IncludeCustomTextInputBinding nameEditField;

  @NonNull
  public final TextInputEditText phoneEdit;

  @NonNull
  public final MaterialTextView phoneLabel;

  @NonNull
  public final MaterialCardView photosCard;

  @NonNull
  public final AppCompatImageView saveImageView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  /**
   * Only assigns fields. bind performs every null check before calling this, which is why all
   * parameters can be marked NonNull.
   */
  private FleaMarketCreateAdFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout additionalPhoto1, @NonNull FrameLayout additionalPhoto2,
      @NonNull FrameLayout additionalPhoto3, @NonNull FrameLayout additionalPhoto4,
      @NonNull FrameLayout additionalPhoto5, @NonNull AppCompatImageView additionalPhotoImageView1,
      @NonNull AppCompatImageView additionalPhotoImageView2,
      @NonNull AppCompatImageView additionalPhotoImageView3,
      @NonNull AppCompatImageView additionalPhotoImageView4,
      @NonNull AppCompatImageView additionalPhotoImageView5, @NonNull AppCompatImageView closeImageView,
      @NonNull LinearLayoutCompat cost, @NonNull FrameLayout costFrameLayout,
      @NonNull MaterialTextView costLabel, @NonNull MaterialTextView costSuffix,
      @NonNull TextInputEditText costTextInputEditText,
      @NonNull TextInputLayout costTextInputLayout, @NonNull MaterialButton delButton,
      @NonNull AppCompatImageView deletePhotoButton1,
      @NonNull AppCompatImageView deletePhotoButton2,
      @NonNull AppCompatImageView deletePhotoButton3,
      @NonNull AppCompatImageView deletePhotoButton4,
      @NonNull AppCompatImageView deletePhotoButton5, @NonNull TextInputEditText desc,
      @NonNull TextInputLayout descField, @NonNull MaterialTextView fakeHintTextView,
      @NonNull LinearLayoutCompat fakeToolbar, @NonNull FrameLayout frameLayout,
      @NonNull MaterialTextView labelForDescr, @NonNull MaterialTextView labelPhoto,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat locationClickArea, @NonNull MaterialTextView locationLabel,
      @NonNull MaterialTextView locationValue, @NonNull IncludeCustomTextInputBinding nameEditField,
      @NonNull TextInputEditText phoneEdit, @NonNull MaterialTextView phoneLabel,
      @NonNull MaterialCardView photosCard, @NonNull AppCompatImageView saveImageView,
      @NonNull TextInputLayout textInputLayout, @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.additionalPhoto1 = additionalPhoto1;
    this.additionalPhoto2 = additionalPhoto2;
    this.additionalPhoto3 = additionalPhoto3;
    this.additionalPhoto4 = additionalPhoto4;
    this.additionalPhoto5 = additionalPhoto5;
    this.additionalPhotoImageView1 = additionalPhotoImageView1;
    this.additionalPhotoImageView2 = additionalPhotoImageView2;
    this.additionalPhotoImageView3 = additionalPhotoImageView3;
    this.additionalPhotoImageView4 = additionalPhotoImageView4;
    this.additionalPhotoImageView5 = additionalPhotoImageView5;
    this.closeImageView = closeImageView;
    this.cost = cost;
    this.costFrameLayout = costFrameLayout;
    this.costLabel = costLabel;
    this.costSuffix = costSuffix;
    this.costTextInputEditText = costTextInputEditText;
    this.costTextInputLayout = costTextInputLayout;
    this.delButton = delButton;
    this.deletePhotoButton1 = deletePhotoButton1;
    this.deletePhotoButton2 = deletePhotoButton2;
    this.deletePhotoButton3 = deletePhotoButton3;
    this.deletePhotoButton4 = deletePhotoButton4;
    this.deletePhotoButton5 = deletePhotoButton5;
    this.desc = desc;
    this.descField = descField;
    this.fakeHintTextView = fakeHintTextView;
    this.fakeToolbar = fakeToolbar;
    this.frameLayout = frameLayout;
    this.labelForDescr = labelForDescr;
    this.labelPhoto = labelPhoto;
    this.linearLayoutCompat = linearLayoutCompat;
    this.locationClickArea = locationClickArea;
    this.locationLabel = locationLabel;
    this.locationValue = locationValue;
    this.nameEditField = nameEditField;
    this.phoneEdit = phoneEdit;
    this.phoneLabel = phoneLabel;
    this.photosCard = photosCard;
    this.saveImageView = saveImageView;
    this.textInputLayout = textInputLayout;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  /**
   * Returns the narrower LinearLayoutCompat type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FleaMarketCreateAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleaMarketCreateAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing attach as false still lets the inflater size the root for
    // that parent's type. The addView below then attaches only on request, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.flea_market_create_ad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleaMarketCreateAdFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // A labeled block replaces forty-one nested ifs. Any failed lookup jumps past the return to
    // the error code, carrying the failed id in id. Each findChildViewById call searches below
    // rootView on its own, so lookups do not depend on one another's results.
    missingId: {
      // The five frames are checked in order 1 to 5. A layout missing both additionalPhoto2 and
      // additionalPhoto4 therefore reports additionalPhoto2, and the check for 4 never runs.
      id = R.id.additionalPhoto1;
      FrameLayout additionalPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhoto1 == null) {
        break missingId;
      }

      id = R.id.additionalPhoto2;
      FrameLayout additionalPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhoto2 == null) {
        break missingId;
      }

      id = R.id.additionalPhoto3;
      FrameLayout additionalPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhoto3 == null) {
        break missingId;
      }

      id = R.id.additionalPhoto4;
      FrameLayout additionalPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhoto4 == null) {
        break missingId;
      }

      id = R.id.additionalPhoto5;
      FrameLayout additionalPhoto5 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhoto5 == null) {
        break missingId;
      }

      // The image views are searched only after all five frames are found. If additionalPhoto3 and
      // additionalPhotoImageView1 are both absent, the error names additionalPhoto3.
      id = R.id.additionalPhotoImageView1;
      AppCompatImageView additionalPhotoImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotoImageView1 == null) {
        break missingId;
      }

      id = R.id.additionalPhotoImageView2;
      AppCompatImageView additionalPhotoImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotoImageView2 == null) {
        break missingId;
      }

      id = R.id.additionalPhotoImageView3;
      AppCompatImageView additionalPhotoImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotoImageView3 == null) {
        break missingId;
      }

      id = R.id.additionalPhotoImageView4;
      AppCompatImageView additionalPhotoImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotoImageView4 == null) {
        break missingId;
      }

      id = R.id.additionalPhotoImageView5;
      AppCompatImageView additionalPhotoImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotoImageView5 == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to LinearLayoutCompat happens at this
      // assignment. If the layout gave this id a view of another class, bind would fail here with
      // ClassCastException instead of reporting a missing id.
      id = R.id.cost;
      LinearLayoutCompat cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.costFrameLayout;
      FrameLayout costFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (costFrameLayout == null) {
        break missingId;
      }

      id = R.id.costLabel;
      MaterialTextView costLabel = ViewBindings.findChildViewById(rootView, id);
      if (costLabel == null) {
        break missingId;
      }

      id = R.id.costSuffix;
      MaterialTextView costSuffix = ViewBindings.findChildViewById(rootView, id);
      if (costSuffix == null) {
        break missingId;
      }

      id = R.id.costTextInputEditText;
      TextInputEditText costTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (costTextInputEditText == null) {
        break missingId;
      }

      id = R.id.costTextInputLayout;
      TextInputLayout costTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (costTextInputLayout == null) {
        break missingId;
      }

      id = R.id.delButton;
      MaterialButton delButton = ViewBindings.findChildViewById(rootView, id);
      if (delButton == null) {
        break missingId;
      }

      // The five deletePhotoButton views follow the same index order as the frames, after
      // delButton.
      id = R.id.deletePhotoButton1;
      AppCompatImageView deletePhotoButton1 = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton1 == null) {
        break missingId;
      }

      id = R.id.deletePhotoButton2;
      AppCompatImageView deletePhotoButton2 = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton2 == null) {
        break missingId;
      }

      id = R.id.deletePhotoButton3;
      AppCompatImageView deletePhotoButton3 = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton3 == null) {
        break missingId;
      }

      id = R.id.deletePhotoButton4;
      AppCompatImageView deletePhotoButton4 = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton4 == null) {
        break missingId;
      }

      id = R.id.deletePhotoButton5;
      AppCompatImageView deletePhotoButton5 = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton5 == null) {
        break missingId;
      }

      // desc is fetched as a TextInputEditText and descField as a TextInputLayout. Each is found
      // directly from rootView by its own id, not through the other.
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

      // The same id name is bound as a FrameLayout in the choose-type binding. Each binding casts
      // the view to the type its own layout declares.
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

      id = R.id.labelForDescr;
      MaterialTextView labelForDescr = ViewBindings.findChildViewById(rootView, id);
      if (labelForDescr == null) {
        break missingId;
      }

      id = R.id.labelPhoto;
      MaterialTextView labelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (labelPhoto == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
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

      // Fetched as a plain View because it is handed to IncludeCustomTextInputBinding.bind, which
      // resolves the included children itself. The null check here covers only the top view of
      // that include.
      id = R.id.nameEditField;
      View nameEditField = ViewBindings.findChildViewById(rootView, id);
      if (nameEditField == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws therefore surfaces
      // before phoneEdit and the later ids are checked.
      IncludeCustomTextInputBinding binding_nameEditField = IncludeCustomTextInputBinding.bind(nameEditField);

      // Lookups resume on rootView after the nested bind. The children inside the include are
      // reached only through binding_nameEditField.
      id = R.id.phoneEdit;
      TextInputEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      MaterialTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.photosCard;
      MaterialCardView photosCard = ViewBindings.findChildViewById(rootView, id);
      if (photosCard == null) {
        break missingId;
      }

      id = R.id.saveImageView;
      AppCompatImageView saveImageView = ViewBindings.findChildViewById(rootView, id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Reaching this point means all forty-one lookups succeeded. The root cast requires the top
      // view to be a LinearLayoutCompat. For nameEditField, the nested binding object is passed
      // instead of the raw view.
      return new FleaMarketCreateAdFragmentBinding((LinearLayoutCompat) rootView, additionalPhoto1,
          additionalPhoto2, additionalPhoto3, additionalPhoto4, additionalPhoto5,
          additionalPhotoImageView1, additionalPhotoImageView2, additionalPhotoImageView3,
          additionalPhotoImageView4, additionalPhotoImageView5, closeImageView, cost,
          costFrameLayout, costLabel, costSuffix, costTextInputEditText, costTextInputLayout,
          delButton, deletePhotoButton1, deletePhotoButton2, deletePhotoButton3, deletePhotoButton4,
          deletePhotoButton5, desc, descField, fakeHintTextView, fakeToolbar, frameLayout,
          labelForDescr, labelPhoto, linearLayoutCompat, locationClickArea, locationLabel,
          locationValue, binding_nameEditField, phoneEdit, phoneLabel, photosCard, saveImageView,
          textInputLayout, toolbarTitleTextView);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
