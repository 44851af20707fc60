/*
 * Binds the map_user_page_item layout, a MaterialCardView with an avatar image and three text
 * views, to typed final fields. inflate builds the card and passes it to bind. bind finds the four
 * children by id in order and either constructs the binding or throws, naming the first absent id.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class MapUserPageItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as AppCompatImageView here, while MapEventPageItemBinding binds the same avatarImageView
   * id as a RoundedImageView; each binding uses the type declared for its own layout.
   */
  @NonNull
  public final AppCompatImageView avatarImageView;

  @NonNull
  public final MaterialTextView locationTextView;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final MaterialTextView statusTextView;

  private MapUserPageItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView avatarImageView, @NonNull MaterialTextView locationTextView,
      @NonNull MaterialTextView nameTextView, @NonNull MaterialTextView statusTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.locationTextView = locationTextView;
    this.nameTextView = nameTextView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapUserPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapUserPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment, if requested, happens afterwards through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.map_user_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapUserPageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break carries the failing one out. For example, a
    // card without statusTextView throws after the three earlier children were found, naming
    // statusTextView.
    missingId: {
      id = R.id.avatarImageView;
      AppCompatImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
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

      // The MaterialCardView cast of the root comes last, once all four children exist.
      return new MapUserPageItemBinding((MaterialCardView) rootView, avatarImageView,
          locationTextView, nameTextView, statusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
