/*
 * Holds typed references to the views of the credits_fragment layout, so callers reach them
 * through fields instead of repeated id lookups. A caller either inflates the layout through one
 * of the inflate overloads, which hand the new root to bind, or passes an already inflated root
 * straight to bind. bind resolves all eight child views and builds the immutable instance only
 * when every one is found; otherwise it throws, so a constructed object never holds a null view.
 * getRoot returns the ConstraintLayout at the top of the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class CreditsFragmentBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot; it is typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three PurchaseView fields are distinct widgets of one type, told apart only by their
   * layout ids; nothing in this class reads or relates the digits in their names.
   */
  @NonNull
  public final PurchaseView credits100;

  @NonNull
  public final PurchaseView credits1350;

  @NonNull
  public final PurchaseView credits650;

  @NonNull
  public final MaterialTextView creditsLabel;

  @NonNull
  public final MaterialTextView creditsTextView;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final FlopiProgressButton purchaseCreditsButton;

  @NonNull
  public final MaterialTextView replenishBalanceTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private CreditsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PurchaseView credits100, @NonNull PurchaseView credits1350,
      @NonNull PurchaseView credits650, @NonNull MaterialTextView creditsLabel,
      @NonNull MaterialTextView creditsTextView,
      @NonNull CircularProgressIndicator progressCircular,
      @NonNull FlopiProgressButton purchaseCreditsButton,
      @NonNull MaterialTextView replenishBalanceTextView) {
    this.rootView = rootView;
    this.credits100 = credits100;
    this.credits1350 = credits1350;
    this.credits650 = credits650;
    this.creditsLabel = creditsLabel;
    this.creditsTextView = creditsTextView;
    this.progressCircular = progressCircular;
    this.purchaseCreditsButton = purchaseCreditsButton;
    this.replenishBalanceTextView = replenishBalanceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static CreditsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches separately below; the parent is still used to
    // build layout parameters for the root. When attachToParent is true, a non-null parent is
    // required because addView is called on it.
    View root = inflater.inflate(R.layout.credits_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // naming the first view that could not be found. Lookups run in the order credits100,
    // credits1350, credits650, creditsLabel and so on; if both credits1350 and creditsLabel are
    // absent, the block stops at credits1350 and only that name is reported.
    missingId: {
      id = R.id.credits100;
      PurchaseView credits100 = ViewBindings.findChildViewById(rootView, id);
      if (credits100 == null) {
        break missingId;
      }

      id = R.id.credits1350;
      PurchaseView credits1350 = ViewBindings.findChildViewById(rootView, id);
      if (credits1350 == null) {
        break missingId;
      }

      id = R.id.credits650;
      PurchaseView credits650 = ViewBindings.findChildViewById(rootView, id);
      if (credits650 == null) {
        break missingId;
      }

      id = R.id.creditsLabel;
      MaterialTextView creditsLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditsLabel == null) {
        break missingId;
      }

      id = R.id.creditsTextView;
      MaterialTextView creditsTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditsTextView == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.purchaseCreditsButton;
      FlopiProgressButton purchaseCreditsButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCreditsButton == null) {
        break missingId;
      }

      id = R.id.replenishBalanceTextView;
      MaterialTextView replenishBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (replenishBalanceTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new CreditsFragmentBinding((ConstraintLayout) rootView, credits100, credits1350,
          credits650, creditsLabel, creditsTextView, progressCircular, purchaseCreditsButton,
          replenishBalanceTextView);
    }
    // Converts the numeric id into its resource name, so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
