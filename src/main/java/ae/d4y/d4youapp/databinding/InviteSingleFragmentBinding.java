/*
 * Binds the invite_single_fragment layout, whose root is a ScrollView. It finds eight descendant
 * views by id and exposes the root under a second field. It is used on its own through inflate and
 * also as the nested binding that InviteFragmentBinding builds from the view found for
 * singleDataContainer. Either way, bind must receive a ScrollView containing every id it checks,
 * or it throws before any instance exists.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.FlopiProgressButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class InviteSingleFragmentBinding implements ViewBinding {
  /**
   * The same object as inviteSingleContainer.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final MaterialCardView cardMaterialCardView;

  @NonNull
  public final FrameLayout fakeToolbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final FlopiProgressButton inviteFriend;

  /**
   * The root itself, taken by a cast rather than an id lookup.
   */
  @NonNull
  public final ScrollView inviteSingleContainer;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind constructs instances, after every lookup has returned non-null.
   */
  private InviteSingleFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView backImageView,
      @NonNull MaterialCardView cardMaterialCardView, @NonNull FrameLayout fakeToolbar,
      @NonNull ImageView image, @NonNull TextView infoText,
      @NonNull FlopiProgressButton inviteFriend, @NonNull ScrollView inviteSingleContainer,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.cardMaterialCardView = cardMaterialCardView;
    this.fakeToolbar = fakeToolbar;
    this.image = image;
    this.infoText = infoText;
    this.inviteFriend = inviteFriend;
    this.inviteSingleContainer = inviteSingleContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteSingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the returned view is the ScrollView root that bind casts. The
   * parent, if given, only supplies layout params unless attachToParent adds the view.
   */
  @NonNull
  public static InviteSingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_single_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order, except that the root is cast between inviteFriend and subTitle
   * without touching id.
   */
  @NonNull
  public static InviteSingleFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.backImageView;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.cardMaterialCardView;
      MaterialCardView cardMaterialCardView = ViewBindings.findChildViewById(rootView, id);
      if (cardMaterialCardView == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      FrameLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.inviteFriend;
      FlopiProgressButton inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, before subTitle and title are
      // looked up. Through InviteFragmentBinding, this means the view with id singleDataContainer
      // must be a ScrollView.
      ScrollView inviteSingleContainer = (ScrollView) rootView;

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Passing rootView and inviteSingleContainer hands the constructor the same view twice.
      return new InviteSingleFragmentBinding((ScrollView) rootView, backImageView, cardMaterialCardView,
          fakeToolbar, image, infoText, inviteFriend, inviteSingleContainer, subTitle, title);
    }
    // Example: when the layout lacks subTitle, id holds R.id.subTitle here and the message names
    // it, even if title is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
