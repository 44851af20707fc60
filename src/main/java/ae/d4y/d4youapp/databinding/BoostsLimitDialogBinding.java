/*
 * Wraps the tree inflated from R.layout.boosts_limit_dialog, which has a ConstraintLayout root,
 * and gives typed access to nine required child views. A caller either calls inflate, which builds
 * a detached tree and passes it on to bind, or calls bind on a tree it already holds. bind finds
 * every child before the private constructor runs. A returned instance therefore never holds a
 * null reference, and its fields keep pointing at the same views for the object's whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BoostsLimitDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * This is one of three PurchaseView fields, along with leftPromoView and rightPromoView. Each is
   * found under its own id, so the layout must contain all three.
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

  /**
   * bind requires the view under R.id.purchase to be a FlopiProgressButton. A view of any other
   * class there fails with ClassCastException.
   */
  @NonNull
  public final FlopiProgressButton purchase;

  @NonNull
  public final PurchaseView rightPromoView;

  @NonNull
  public final MaterialTextView title;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so it
   * stores the references without further checks.
   */
  private BoostsLimitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull PurchaseView centerPromoView,
      @NonNull PurchaseView leftPromoView, @NonNull MaterialTextView promoItemDescription,
      @NonNull AppCompatImageView promoItemImage, @NonNull MaterialTextView promoItemTitle,
      @NonNull FlopiProgressButton purchase, @NonNull PurchaseView rightPromoView,
      @NonNull MaterialTextView title) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostsLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and stays
    // unattached, so the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoostsLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. With true, the inflater would return
    // parent instead of the layout's own root, and the cast in bind would then see the wrong view.
    View root = inflater.inflate(R.layout.boosts_limit_dialog, parent, false);
    // parent is used only on this branch, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostsLimitDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the failing resource
    // id. That skips the constructor and falls through to the error path below.
    missingId: {
      id = R.id.cancelButton;
      // The generic lookup casts the found view to the declared type. A view of another class
      // under this id therefore throws ClassCastException instead of reaching the missing-view
      // message.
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

      // Reached only when all nine lookups succeeded. The cast assumes the layout's root element
      // is a ConstraintLayout.
      return new BoostsLimitDialogBinding((ConstraintLayout) rootView, cancelButton,
          centerPromoView, leftPromoView, promoItemDescription, promoItemImage, promoItemTitle,
          purchase, rightPromoView, title);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing
    // centerPromoView is reported as the app package followed by ":id/centerPromoView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
