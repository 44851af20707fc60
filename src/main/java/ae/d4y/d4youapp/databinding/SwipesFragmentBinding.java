/*
 * Binds the swipes_fragment layout to typed fields. The inflate methods build the view tree from
 * that layout resource and hand its root to bind. bind looks up sixteen child views by id in a
 * fixed order and passes them, with the root, to the private constructor. Every field is final and
 * set once, so a binding keeps the exact views found at bind time. If any lookup returns null,
 * bind stops at that view and throws a NullPointerException naming its resource, so a caller never
 * receives a partly filled binding.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.WrappedVideoPlayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yuyakaido.android.cardstackview.CardStackView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SwipesFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, stored as a ConstraintLayout because bind casts the view it receives
   * to that type; it is private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final AppCompatImageView borderImageView;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView expectTV;

  @NonNull
  public final AppCompatImageView filterImageView;

  @NonNull
  public final MaterialButton flopPurchaseActivatedButton;

  @NonNull
  public final AppCompatImageView flopPurchaseNotActivatedButton;

  @NonNull
  public final FloatingActionButton likeFab;

  @NonNull
  public final TextView noUsersFound;

  @NonNull
  public final FloatingActionButton nopeFab;

  @NonNull
  public final WrappedVideoPlayer player;

  @NonNull
  public final FloatingActionButton starFab;

  @NonNull
  public final MaterialButton superVipButton;

  @NonNull
  public final TextView swipesLimit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references without checking them again.
   */
  private SwipesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull AppCompatImageView backImageView,
      @NonNull AppCompatImageView borderImageView, @NonNull CardStackView cardStackView,
      @NonNull CardView cardView, @NonNull TextView expectTV,
      @NonNull AppCompatImageView filterImageView,
      @NonNull MaterialButton flopPurchaseActivatedButton,
      @NonNull AppCompatImageView flopPurchaseNotActivatedButton,
      @NonNull FloatingActionButton likeFab, @NonNull TextView noUsersFound,
      @NonNull FloatingActionButton nopeFab, @NonNull WrappedVideoPlayer player,
      @NonNull FloatingActionButton starFab, @NonNull MaterialButton superVipButton,
      @NonNull TextView swipesLimit) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.backImageView = backImageView;
    this.borderImageView = borderImageView;
    this.cardStackView = cardStackView;
    this.cardView = cardView;
    this.expectTV = expectTV;
    this.filterImageView = filterImageView;
    this.flopPurchaseActivatedButton = flopPurchaseActivatedButton;
    this.flopPurchaseNotActivatedButton = flopPurchaseNotActivatedButton;
    this.likeFab = likeFab;
    this.noUsersFound = noUsersFound;
    this.nopeFab = nopeFab;
    this.player = player;
    this.starFab = starFab;
    this.superVipButton = superVipButton;
    this.swipesLimit = swipesLimit;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to ConstraintLayout by the cast made
   * there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent if asked, then binds it; parent must be non-null
   * whenever attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static SwipesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from the parent's type, while the actual attachment is left to the check below, so the
    // view returned here is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.swipes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so if a required view is missing, the inflated tree is
    // already inside parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout; views are searched for below rootView, and
   * rootView itself must be a ConstraintLayout or the cast at the end fails with
   * ClassCastException.
   */
  @NonNull
  public static SwipesFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatarImageView;
      // Lookups run in field order and stop at the first miss: if avatarImageView and
      // backImageView are found but borderImageView is not, id holds R.id.borderImageView at the
      // break, the remaining thirteen views are never searched, and the message names
      // borderImageView.
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.borderImageView;
      AppCompatImageView borderImageView = ViewBindings.findChildViewById(rootView, id);
      if (borderImageView == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.expectTV;
      TextView expectTV = ViewBindings.findChildViewById(rootView, id);
      if (expectTV == null) {
        break missingId;
      }

      id = R.id.filterImageView;
      AppCompatImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.flopPurchaseActivatedButton;
      MaterialButton flopPurchaseActivatedButton = ViewBindings.findChildViewById(rootView, id);
      if (flopPurchaseActivatedButton == null) {
        break missingId;
      }

      id = R.id.flopPurchaseNotActivatedButton;
      AppCompatImageView flopPurchaseNotActivatedButton = ViewBindings.findChildViewById(rootView, id);
      if (flopPurchaseNotActivatedButton == null) {
        break missingId;
      }

      id = R.id.likeFab;
      FloatingActionButton likeFab = ViewBindings.findChildViewById(rootView, id);
      if (likeFab == null) {
        break missingId;
      }

      id = R.id.noUsersFound;
      TextView noUsersFound = ViewBindings.findChildViewById(rootView, id);
      if (noUsersFound == null) {
        break missingId;
      }

      id = R.id.nopeFab;
      FloatingActionButton nopeFab = ViewBindings.findChildViewById(rootView, id);
      if (nopeFab == null) {
        break missingId;
      }

      id = R.id.player;
      WrappedVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.starFab;
      FloatingActionButton starFab = ViewBindings.findChildViewById(rootView, id);
      if (starFab == null) {
        break missingId;
      }

      id = R.id.superVipButton;
      MaterialButton superVipButton = ViewBindings.findChildViewById(rootView, id);
      if (superVipButton == null) {
        break missingId;
      }

      id = R.id.swipesLimit;
      TextView swipesLimit = ViewBindings.findChildViewById(rootView, id);
      if (swipesLimit == null) {
        break missingId;
      }

      return new SwipesFragmentBinding((ConstraintLayout) rootView, avatarImageView, backImageView,
          borderImageView, cardStackView, cardView, expectTV, filterImageView,
          flopPurchaseActivatedButton, flopPurchaseNotActivatedButton, likeFab, noUsersFound,
          nopeFab, player, starFab, superVipButton, swipesLimit);
    }
    // Reached only through a break, so id is the last value assigned; getResourceName turns that
    // numeric id into its package-qualified resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
