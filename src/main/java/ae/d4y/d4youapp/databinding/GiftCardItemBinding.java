/*
 * Binds the gift_card_item layout, a MaterialCardView root with an image and a price text, to
 * typed fields. inflate creates the card and passes it to bind, which looks up giftImage and then
 * priceLabel and throws naming whichever is missing first.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class GiftCardItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final MaterialTextView priceLabel;

  /**
   * Private so that only bind creates instances, after both lookups succeed.
   */
  private GiftCardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView giftImage, @NonNull MaterialTextView priceLabel) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.priceLabel = priceLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies only layout params here; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.gift_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If giftImage is absent, priceLabel is never searched and the error names giftImage.
    missingId: {
      id = R.id.giftImage;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      MaterialTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      // The cast needs rootView to be the card itself; any other view type throws
      // ClassCastException.
      return new GiftCardItemBinding((MaterialCardView) rootView, giftImage, priceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
