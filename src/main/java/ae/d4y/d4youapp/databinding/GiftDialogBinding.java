/*
 * Binds the gift_dialog layout to typed final fields: a MaterialCardView holding a delete button,
 * a gift image, a message, a name and a sender row. inflate builds the card from that layout and
 * hands it to bind. bind checks the five children in turn, then either constructs the binding or
 * throws with the resource name of the first one absent.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class GiftDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton deleteGift;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final MaterialTextView messageTextView;

  @NonNull
  public final MaterialTextView nameLabel;

  @NonNull
  public final LinearLayoutCompat senderLinearLayoutCompat;

  /**
   * Reached only from bind, after all five views are non-null.
   */
  private GiftDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton deleteGift, @NonNull AppCompatImageView giftImage,
      @NonNull MaterialTextView messageTextView, @NonNull MaterialTextView nameLabel,
      @NonNull LinearLayoutCompat senderLinearLayoutCompat) {
    this.rootView = rootView;
    this.deleteGift = deleteGift;
    this.giftImage = giftImage;
    this.messageTextView = messageTextView;
    this.nameLabel = nameLabel;
    this.senderLinearLayoutCompat = senderLinearLayoutCompat;
  }

  /**
   * Returns the card typed as MaterialCardView rather than plain View.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params; attaching is done explicitly
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error. If deleteGift and giftImage are found but messageTextView
    // is not, id holds R.id.messageTextView when the block is left, and nameLabel and
    // senderLinearLayoutCompat are not searched.
    missingId: {
      id = R.id.deleteGift;
      MaterialButton deleteGift = ViewBindings.findChildViewById(rootView, id);
      if (deleteGift == null) {
        break missingId;
      }

      id = R.id.giftImage;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      MaterialTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.senderLinearLayoutCompat;
      LinearLayoutCompat senderLinearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (senderLinearLayoutCompat == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView, otherwise the cast throws ClassCastException.
      return new GiftDialogBinding((MaterialCardView) rootView, deleteGift, giftImage,
          messageTextView, nameLabel, senderLinearLayoutCompat);
    }
    // Turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
