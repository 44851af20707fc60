/*
 * Binds the map_event_page_item layout, a MaterialCardView holding a rounded avatar image and four
 * text views, to typed final fields. inflate builds the card from the layout and passes it to
 * bind. bind finds the five children by id in order and either builds the binding or throws,
 * naming the first absent one.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MapEventPageItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final MaterialTextView locationTextView;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final MaterialTextView statusTextView;

  /**
   * The one text view with no counterpart in MapUserPageItemBinding, which otherwise uses the same
   * ids.
   */
  @NonNull
  public final MaterialTextView subCount;

  private MapEventPageItemBinding(@NonNull MaterialCardView rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull MaterialTextView locationTextView,
      @NonNull MaterialTextView nameTextView, @NonNull MaterialTextView statusTextView,
      @NonNull MaterialTextView subCount) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.locationTextView = locationTextView;
    this.nameTextView = nameTextView;
    this.statusTextView = statusTextView;
    this.subCount = subCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapEventPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container; the caller adds getRoot() wherever the card is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapEventPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the card take layout params from that
    // container while staying unattached. Passing true requires a non-null parent and adds the
    // card as the container's last child.
    View root = inflater.inflate(R.layout.map_event_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapEventPageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failure leaves id at the id just tried. For example, a card lacking nameTextView throws
    // after avatarImageView and locationTextView were found, and the message names nameTextView.
    missingId: {
      id = R.id.avatarImageView;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      MaterialTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      MaterialTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.subCount;
      MaterialTextView subCount = ViewBindings.findChildViewById(rootView, id);
      if (subCount == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all five lookups pass.
      return new MapEventPageItemBinding((MaterialCardView) rootView, avatarImageView,
          locationTextView, nameTextView, statusTextView, subCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
