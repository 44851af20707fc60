/*
 * Binds the dialog_promo layout, whose root is a MaterialCardView, to fields for a ViewPager2, a
 * ScrollingPagerIndicator, a MaterialButton, four PurchaseView instances and a
 * FlopiProgressButton. inflate creates the tree and forwards its root to bind. bind finds the
 * eight children in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find. The binding only holds references;
 * nothing here links the indicator to the pager or wires listeners.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class DialogPromoBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns that type and bind requires the root it is given
   * to be one.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  /**
   * Typed as ViewPager2, so pages and their adapter are set through ViewPager2's own API.
   */
  @NonNull
  public final ViewPager2 plushkiRecycler;

  @NonNull
  public final MaterialButton plzNotButton;

  /**
   * bind looks up the four PurchaseView fields in id string order: promoView1, promoView12,
   * promoView3, promoView6, which is not numeric order.
   */
  @NonNull
  public final PurchaseView promoView1;

  @NonNull
  public final PurchaseView promoView12;

  @NonNull
  public final PurchaseView promoView3;

  @NonNull
  public final PurchaseView promoView6;

  @NonNull
  public final FlopiProgressButton purchase;

  /**
   * Private; every argument has passed a null check in bind before reaching here.
   */
  private DialogPromoBinding(@NonNull MaterialCardView rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ViewPager2 plushkiRecycler,
      @NonNull MaterialButton plzNotButton, @NonNull PurchaseView promoView1,
      @NonNull PurchaseView promoView12, @NonNull PurchaseView promoView3,
      @NonNull PurchaseView promoView6, @NonNull FlopiProgressButton purchase) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.plushkiRecycler = plushkiRecycler;
    this.plzNotButton = plzNotButton;
    this.promoView1 = promoView1;
    this.promoView12 = promoView12;
    this.promoView3 = promoView3;
    this.promoView6 = promoView6;
    this.purchase = purchase;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still uses parent for layout parameters. Attaching is done by addView,
    // so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id, searches under rootView and breaks on null. Because promoView12 is
    // checked before promoView3, a layout missing both reports promoView12.
    missingId: {
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.plushkiRecycler;
      ViewPager2 plushkiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (plushkiRecycler == null) {
        break missingId;
      }

      id = R.id.plzNotButton;
      MaterialButton plzNotButton = ViewBindings.findChildViewById(rootView, id);
      if (plzNotButton == null) {
        break missingId;
      }

      id = R.id.promoView1;
      PurchaseView promoView1 = ViewBindings.findChildViewById(rootView, id);
      if (promoView1 == null) {
        break missingId;
      }

      id = R.id.promoView12;
      PurchaseView promoView12 = ViewBindings.findChildViewById(rootView, id);
      if (promoView12 == null) {
        break missingId;
      }

      id = R.id.promoView3;
      PurchaseView promoView3 = ViewBindings.findChildViewById(rootView, id);
      if (promoView3 == null) {
        break missingId;
      }

      id = R.id.promoView6;
      PurchaseView promoView6 = ViewBindings.findChildViewById(rootView, id);
      if (promoView6 == null) {
        break missingId;
      }

      id = R.id.purchase;
      FlopiProgressButton purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      // The cast to MaterialCardView is the last check; a root of another class passes every
      // lookup and then fails here with ClassCastException.
      return new DialogPromoBinding((MaterialCardView) rootView, indicator, plushkiRecycler,
          plzNotButton, promoView1, promoView12, promoView3, promoView6, purchase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
