/*
 * Binds a ConstraintLayout-rooted group layout to typed fields for a background view, a
 * FrameLayout and three PurchaseView instances. Both inflate overloads inflate the layout and pass
 * its root to bind, which looks up all five children by id. bind returns a binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.PurchaseView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PurchaseGroupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final PurchaseView centerPromoView;

  @NonNull
  public final PurchaseView leftPromoView;

  @NonNull
  public final FrameLayout loadingPlaceholder;

  @NonNull
  public final PurchaseView rightPromoView;

  /**
   * Private, so instances come only from bind, which has already checked all five views for null.
   */
  private PurchaseGroupViewBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull PurchaseView centerPromoView, @NonNull PurchaseView leftPromoView,
      @NonNull FrameLayout loadingPlaceholder, @NonNull PurchaseView rightPromoView) {
    this.rootView = rootView;
    this.background = background;
    this.centerPromoView = centerPromoView;
    this.leftPromoView = leftPromoView;
    this.loadingPlaceholder = loadingPlaceholder;
    this.rightPromoView = rightPromoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: no layout params come from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the layout root itself is returned, not the parent;
    // parent is used only for layout params here.
    View root = inflater.inflate(R.layout.purchase_group_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseGroupViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with its id in {@code id}.
    int id;
    missingId: {
      // Ids are checked alphabetically: background, center, left, loading, right. This is not
      // left-to-right order, so a layout missing both leftPromoView and rightPromoView reports
      // leftPromoView.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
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

      id = R.id.loadingPlaceholder;
      FrameLayout loadingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlaceholder == null) {
        break missingId;
      }

      id = R.id.rightPromoView;
      PurchaseView rightPromoView = ViewBindings.findChildViewById(rootView, id);
      if (rightPromoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new PurchaseGroupViewBinding((ConstraintLayout) rootView, background, centerPromoView,
          leftPromoView, loadingPlaceholder, rightPromoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when only rightPromoView is absent, the first four lookups pass, id stays at
    // R.id.rightPromoView, and its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
