/*
 * Binds the promo screen layout, rooted in a NestedScrollView, to typed fields for its twelve
 * id-bearing children. These are a check box, a ViewPager2 with a ScrollingPagerIndicator, four
 * PurchaseView instances, a FlopiProgressButton, a MaterialButton, two text views and a
 * LinearLayoutCompat. Both inflate overloads pass the inflated root to bind, which resolves the
 * children one by one in a fixed order. It creates the binding only when all twelve are found. A
 * missing child ends the lookups at once and surfaces as a NullPointerException that names it.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.FlopiProgressButton;
import ae.d4y.d4youapp.view.PurchaseView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PromoFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ViewPager2 plushkiRecycler;

  @NonNull
  public final MaterialButton plzNotButton;

  /**
   * Each of the four PurchaseView fields is resolved by its own id, so their order in the layout
   * has no effect on which field receives which view.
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

  @NonNull
  public final MaterialTextView subTextView;

  @NonNull
  public final LinearLayoutCompat termsInfo;

  @NonNull
  public final MaterialTextView termsTextView;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private PromoFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull ScrollingPagerIndicator indicator,
      @NonNull ViewPager2 plushkiRecycler, @NonNull MaterialButton plzNotButton,
      @NonNull PurchaseView promoView1, @NonNull PurchaseView promoView12,
      @NonNull PurchaseView promoView3, @NonNull PurchaseView promoView6,
      @NonNull FlopiProgressButton purchase, @NonNull MaterialTextView subTextView,
      @NonNull LinearLayoutCompat termsInfo, @NonNull MaterialTextView termsTextView) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.indicator = indicator;
    this.plushkiRecycler = plushkiRecycler;
    this.plzNotButton = plzNotButton;
    this.promoView1 = promoView1;
    this.promoView12 = promoView12;
    this.promoView3 = promoView3;
    this.promoView6 = promoView6;
    this.purchase = purchase;
    this.subTextView = subTextView;
    this.termsInfo = termsInfo;
    this.termsTextView = termsTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root receives no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false even when the caller wants attaching, so the call returns the layout
    // root itself instead of the parent and bind searches the right subtree.
    View root = inflater.inflate(R.layout.promo_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with its id in {@code id}.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ids, and only the first missing one is reported; if
      // both indicator and purchase are absent, the error names indicator.
      id = R.id.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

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

      id = R.id.subTextView;
      MaterialTextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.termsInfo;
      LinearLayoutCompat termsInfo = ViewBindings.findChildViewById(rootView, id);
      if (termsInfo == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      MaterialTextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new PromoFragmentBinding((NestedScrollView) rootView, agreementCheckBox, indicator,
          plushkiRecycler, plzNotButton, promoView1, promoView12, promoView3, promoView6, purchase,
          subTextView, termsInfo, termsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if promoView3 is missing, the first six lookups pass, id is left at
    // R.id.promoView3, and the message ends with its full resource name, in the form
    // package:id/promoView3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
