/*
 * Binds the promo description item layout, whose root is a LinearLayoutCompat, to typed references
 * for its image and its title. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves the two children by id and builds the binding only if both exist. Otherwise
 * it throws a NullPointerException naming the first missing child, so any binding it returns holds
 * non-null views.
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

import com.google.android.material.textview.MaterialTextView;

public final class PromoDescriptionItemBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts the view it is given to LinearLayoutCompat, so binding a
   * view of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView promoItemImage;

  @NonNull
  public final MaterialTextView promoItemTitle;

  private PromoDescriptionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView promoItemImage, @NonNull MaterialTextView promoItemTitle) {
    this.rootView = rootView;
    this.promoItemImage = promoItemImage;
    this.promoItemTitle = promoItemTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout's own root rather
    // than the parent, and bind then searches under that root; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.promo_description_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoDescriptionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view leaves the block with its id in {@code id}.
    int id;
    missingId: {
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

      return new PromoDescriptionItemBinding((LinearLayoutCompat) rootView, promoItemImage,
          promoItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the image exists but promoItemTitle does not, id still holds
    // R.id.promoItemTitle and the message ends with that resource name, in the form
    // package:id/promoItemTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
