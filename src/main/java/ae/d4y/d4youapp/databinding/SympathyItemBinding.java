/*
 * Binds one sympathy_item layout, a ConstraintLayout holding avatarImageView, heartsImageView,
 * nameTextView and onlineImageView. inflate creates the tree, and bind resolves the four views by
 * id in declaration order. bind throws a NullPointerException named after the first absent id, so
 * each binding it returns has all four references set.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SympathyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final AppCompatImageView heartsImageView;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final AppCompatImageView onlineImageView;

  private SympathyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull AppCompatImageView heartsImageView,
      @NonNull MaterialTextView nameTextView, @NonNull AppCompatImageView onlineImageView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.heartsImageView = heartsImageView;
    this.nameTextView = nameTextView;
    this.onlineImageView = onlineImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SympathyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies the layout parameters for the inflated root; with attachToParent
   * false the caller must add the view itself, and with it true parent must not be null.
   */
  @NonNull
  public static SympathyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sympathy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any addView, so a missing view still leaves the new root attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static SympathyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If only onlineImageView is missing, the first three lookups succeed, id ends as
      // R.id.onlineImageView, and the message names it.
      id = R.id.avatarImageView;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.heartsImageView;
      AppCompatImageView heartsImageView = ViewBindings.findChildViewById(rootView, id);
      if (heartsImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.onlineImageView;
      AppCompatImageView onlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (onlineImageView == null) {
        break missingId;
      }

      return new SympathyItemBinding((ConstraintLayout) rootView, avatarImageView, heartsImageView,
          nameTextView, onlineImageView);
    }
    // Reached only through a break; id then holds the resource id of the view that was not found,
    // and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
