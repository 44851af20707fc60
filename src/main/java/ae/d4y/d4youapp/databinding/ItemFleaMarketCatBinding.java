/*
 * Binds the item_flea_market_cat layout to its ConstraintLayout root, one rounded image and one
 * text view. Either inflate method inflates the layout and then calls bind, which resolves both
 * children or throws a NullPointerException naming the one that is missing.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFleaMarketCatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView catIcon;

  @NonNull
  public final TextView catTextView;

  private ItemFleaMarketCatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView catIcon, @NonNull TextView catTextView) {
    this.rootView = rootView;
    this.catIcon = catIcon;
    this.catTextView = catTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFleaMarketCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFleaMarketCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flea_market_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFleaMarketCatBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the exception.
    int id;
    // A break from this block skips the return and goes to the throw, with id left on the lookup
    // that failed.
    missingId: {
      id = R.id.catIcon;
      // catIcon is checked before catTextView, so if both are missing the message names catIcon.
      RoundedImageView catIcon = ViewBindings.findChildViewById(rootView, id);
      if (catIcon == null) {
        break missingId;
      }

      id = R.id.catTextView;
      TextView catTextView = ViewBindings.findChildViewById(rootView, id);
      if (catTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemFleaMarketCatBinding((ConstraintLayout) rootView, catIcon, catTextView);
    }
    // The numeric id is turned into its package:type/entry name so the exception text shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
