/*
 * Gives typed access to the views of the send_purchase_gift_fragment layout: a gift image, a name
 * label, a text field with its TextInputLayout, an allow-comments switch and the purchase button.
 * inflate builds the tree from the layout resource and passes its root to bind, which resolves the
 * six views by id in the order the fields are declared. A binding exists only if every view was
 * found; otherwise bind throws and no partial object is returned. The root is exposed through
 * getRoot() for the host to display.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.FlopiProgressButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SendPurchaseGiftFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchMaterial allowCommentsSwitch;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final MaterialTextView nameLabel;

  @NonNull
  public final FlopiProgressButton purchaseGiftButton;

  @NonNull
  public final TextInputEditText textTextInputEditText;

  @NonNull
  public final TextInputLayout textTextInputLayout;

  private SendPurchaseGiftFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchMaterial allowCommentsSwitch, @NonNull AppCompatImageView giftImage,
      @NonNull MaterialTextView nameLabel, @NonNull FlopiProgressButton purchaseGiftButton,
      @NonNull TextInputEditText textTextInputEditText,
      @NonNull TextInputLayout textTextInputLayout) {
    this.rootView = rootView;
    this.allowCommentsSwitch = allowCommentsSwitch;
    this.giftImage = giftImage;
    this.nameLabel = nameLabel;
    this.purchaseGiftButton = purchaseGiftButton;
    this.textTextInputEditText = textTextInputEditText;
    this.textTextInputLayout = textTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SendPurchaseGiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendPurchaseGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to parent, while the
    // returned view stays the root and not parent.
    View root = inflater.inflate(R.layout.send_purchase_gift_fragment, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendPurchaseGiftFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Each lookup stores its id before searching, so on a miss id still names that view. For
    // example, if giftImage is absent, the block exits with id equal to R.id.giftImage, and the
    // message ends with its resource name, of the form package:id/giftImage, without the later
    // four views being checked.
    missingId: {
      id = R.id.allowCommentsSwitch;
      SwitchMaterial allowCommentsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowCommentsSwitch == null) {
        break missingId;
      }

      id = R.id.giftImage;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      MaterialTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.purchaseGiftButton;
      FlopiProgressButton purchaseGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseGiftButton == null) {
        break missingId;
      }

      // The edit text and its TextInputLayout are looked up separately by their own ids rather
      // than through one another.
      id = R.id.textTextInputEditText;
      TextInputEditText textTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textTextInputEditText == null) {
        break missingId;
      }

      id = R.id.textTextInputLayout;
      TextInputLayout textTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textTextInputLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat.
      return new SendPurchaseGiftFragmentBinding((LinearLayoutCompat) rootView, allowCommentsSwitch,
          giftImage, nameLabel, purchaseGiftButton, textTextInputEditText, textTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
