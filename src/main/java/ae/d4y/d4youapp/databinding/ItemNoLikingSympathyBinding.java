/*
 * Holds typed references to the item_no_liking_sympathy layout: a ConstraintLayout root holding a
 * rounded avatar, a hearts image and a name text view. The inflate overloads reduce to bind, which
 * finds the three children by id in field order. If any is absent, bind throws a
 * NullPointerException naming it; otherwise it hands all three to the private constructor. Because
 * every field is final, one instance stays tied to one inflated tree.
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

public final class ItemNoLikingSympathyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final AppCompatImageView heartsImageView;

  @NonNull
  public final MaterialTextView nameTextView;

  private ItemNoLikingSympathyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull AppCompatImageView heartsImageView,
      @NonNull MaterialTextView nameTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.heartsImageView = heartsImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoLikingSympathyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoLikingSympathyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only shapes the root's layout params; the addView call
    // below is what attaches it.
    View root = inflater.inflate(R.layout.item_no_liking_sympathy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoLikingSympathyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // id is overwritten before each of the three lookups, so if the hearts image is the first view
    // missing, its id is the one reported.
    missingId: {
      id = R.id.avatarImageView;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.heartsImageView;
      // Assigning to AppCompatImageView casts the found view, so a different view class under this
      // id throws ClassCastException.
      AppCompatImageView heartsImageView = ViewBindings.findChildViewById(rootView, id);
      if (heartsImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new ItemNoLikingSympathyBinding((ConstraintLayout) rootView, avatarImageView,
          heartsImageView, nameTextView);
    }
    // Resolves the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
