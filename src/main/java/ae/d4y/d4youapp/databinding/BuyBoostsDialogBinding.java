/*
 * Wraps the tree inflated from R.layout.buy_boosts_dialog, which has a FrameLayout root, and
 * exposes eight required children. These include a PurchaseGroupView, a CircularProgressIndicator
 * and a FlopiProgressButton. inflate builds the tree detached and hands it to bind. bind finds
 * each child in a fixed order and then either constructs the binding with every reference set or
 * throws, naming the first missing id. Construction happens only after every lookup succeeds, so a
 * caller never sees a partly filled instance.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.FlopiProgressButton;
import ae.d4y.d4youapp.view.PurchaseGroupView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class BuyBoostsDialogBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the supplied root to that class. A tree whose root
   * element is of another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buyBoostsDialogNotButton;

  /**
   * Found under R.id.progress_circular, whose underscore spelling differs from this field's name.
   */
  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final MaterialTextView promoItemDescription;

  @NonNull
  public final AppCompatImageView promoItemImage;

  @NonNull
  public final MaterialTextView promoItemTitle;

  @NonNull
  public final FlopiProgressButton purchase;

  @NonNull
  public final PurchaseGroupView purchaseGroup;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private. bind is its only caller and passes references it has already checked for null.
   */
  private BuyBoostsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button buyBoostsDialogNotButton,
      @NonNull CircularProgressIndicator progressCircular,
      @NonNull MaterialTextView promoItemDescription, @NonNull AppCompatImageView promoItemImage,
      @NonNull MaterialTextView promoItemTitle, @NonNull FlopiProgressButton purchase,
      @NonNull PurchaseGroupView purchaseGroup, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.buyBoostsDialogNotButton = buyBoostsDialogNotButton;
    this.progressCircular = progressCircular;
    this.promoItemDescription = promoItemDescription;
    this.promoItemImage = promoItemImage;
    this.promoItemTitle = promoItemTitle;
    this.purchase = purchase;
    this.purchaseGroup = purchaseGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyBoostsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyBoostsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own FrameLayout root. Attaching here would
    // return parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.buy_boosts_dialog, parent, false);
    // Attachment happens after inflation, so the layout params derived from parent are still
    // applied. parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyBoostsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On a failed lookup, break leaves this block with id naming that view, so the code after the
    // block knows which one was missing.
    missingId: {
      id = R.id.buyBoostsDialogNotButton;
      Button buyBoostsDialogNotButton = ViewBindings.findChildViewById(rootView, id);
      if (buyBoostsDialogNotButton == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are missing. Here the
      // checks follow the order of the fields.
      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.promoItemDescription;
      MaterialTextView promoItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoItemDescription == null) {
        break missingId;
      }

      id = R.id.promoItemImage;
      AppCompatImageView promoItemImage = ViewBindings.findChildViewById(rootView, id);
      if (promoItemImage == null) {
        break missingId;
      }

      id = R.id.promoItemTitle;
      MaterialTextView promoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoItemTitle == null) {
        break missingId;
      }

      id = R.id.purchase;
      FlopiProgressButton purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.purchaseGroup;
      PurchaseGroupView purchaseGroup = ViewBindings.findChildViewById(rootView, id);
      if (purchaseGroup == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight lookups have succeeded. rootView is cast to FrameLayout only now, so a missing
      // child is reported before any failure of the cast.
      return new BuyBoostsDialogBinding((FrameLayout) rootView, buyBoostsDialogNotButton,
          progressCircular, promoItemDescription, promoItemImage, promoItemTitle, purchase,
          purchaseGroup, title);
    }
    // Turns the numeric id into "package:id/name", ending in ":id/purchaseGroup" when that view is
    // absent, for example. It then throws NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
