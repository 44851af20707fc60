/*
 * Gives typed access to the views of the messages_limit_dialog layout, whose root must be a
 * MaterialCardView. inflate builds the layout and passes its root to bind. bind looks up nine
 * views by ID in a fixed order and hands them to the private constructor. All nine are required:
 * the first missing one ends the lookups with a NullPointerException naming its ID, so a binding
 * exists only when all were found.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.FlopiProgressButton;
import ae.d4y.d4youapp.view.PurchaseView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class MessagesLimitDialogBinding implements ViewBinding {
  /**
   * The card is the layout root itself, so it is returned by getRoot and never looked up by ID.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * The three PurchaseView fields come from separate IDs, so the layout must hold all three for
   * bind to succeed.
   */
  @NonNull
  public final PurchaseView centerPromoView;

  @NonNull
  public final PurchaseView leftPromoView;

  @NonNull
  public final MaterialTextView promoItemDescription;

  @NonNull
  public final AppCompatImageView promoItemImage;

  @NonNull
  public final MaterialTextView promoItemTitle;

  @NonNull
  public final FlopiProgressButton purchase;

  @NonNull
  public final PurchaseView rightPromoView;

  @NonNull
  public final MaterialTextView title;

  private MessagesLimitDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancelButton, @NonNull PurchaseView centerPromoView,
      @NonNull PurchaseView leftPromoView, @NonNull MaterialTextView promoItemDescription,
      @NonNull AppCompatImageView promoItemImage, @NonNull MaterialTextView promoItemTitle,
      @NonNull FlopiProgressButton purchase, @NonNull PurchaseView rightPromoView,
      @NonNull MaterialTextView title) {
    // The constructor is private, so instances come only from bind after all nine views are found.
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.centerPromoView = centerPromoView;
    this.leftPromoView = leftPromoView;
    this.promoItemDescription = promoItemDescription;
    this.promoItemImage = promoItemImage;
    this.promoItemTitle = promoItemTitle;
    this.purchase = purchase;
    this.rightPromoView = rightPromoView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the card root rather than the parent.
    // Attaching, if wanted, is done just below.
    View root = inflater.inflate(R.layout.messages_limit_dialog, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesLimitDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the failure path names the view that was missing.
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.centerPromoView;
      PurchaseView centerPromoView = ViewBindings.findChildViewById(rootView, id);
      if (centerPromoView == null) {
        break missingId;
      }

      id = R.id.leftPromoView;
      PurchaseView leftPromoView = ViewBindings.findChildViewById(rootView, id);
      if (leftPromoView == null) {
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

      // The view is assigned as a FlopiProgressButton. A view of another type under this ID throws
      // ClassCastException here rather than taking the missing-ID path.
      id = R.id.purchase;
      FlopiProgressButton purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.rightPromoView;
      PurchaseView rightPromoView = ViewBindings.findChildViewById(rootView, id);
      if (rightPromoView == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a MaterialCardView.
      return new MessagesLimitDialogBinding((MaterialCardView) rootView, cancelButton,
          centerPromoView, leftPromoView, promoItemDescription, promoItemImage, promoItemTitle,
          purchase, rightPromoView, title);
    }
    // Example: if leftPromoView is missing, cancelButton and centerPromoView were already found,
    // id equals R.id.leftPromoView, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
