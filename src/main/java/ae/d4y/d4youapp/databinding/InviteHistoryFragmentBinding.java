/*
 * Binds the invite_history_fragment layout, whose root is a NestedScrollView. Bind finds twelve
 * descendant views by id, exposes the root a second time under its own field, and passes
 * everything to the private constructor. The class is also used as a nested binding:
 * InviteFragmentBinding calls bind on the view it finds for historyDataContainer. That view must
 * therefore be a NestedScrollView containing every id checked here.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.FlopiProgressButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class InviteHistoryFragmentBinding implements ViewBinding {
  /**
   * Same object as inviteHistoryContainer; both come from the one view bind receives.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final MaterialCardView cardMaterialCardView;

  @NonNull
  public final LinearLayoutCompat dashboardLinearLayoutCompat;

  @NonNull
  public final FrameLayout fakeToolbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView inviteByYouTextView;

  /**
   * The lookup assigns straight to FlopiProgressButton, so the view under this id must be that
   * class or a subclass.
   */
  @NonNull
  public final FlopiProgressButton inviteFriend;

  /**
   * The root itself, taken by a cast instead of an id lookup; identical to what getRoot returns.
   */
  @NonNull
  public final NestedScrollView inviteHistoryContainer;

  @NonNull
  public final RecyclerView invitedList;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Private; reached only from bind once all twelve lookups have passed.
   */
  private InviteHistoryFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView backImageView, @NonNull ImageView bgImage,
      @NonNull MaterialCardView cardMaterialCardView,
      @NonNull LinearLayoutCompat dashboardLinearLayoutCompat, @NonNull FrameLayout fakeToolbar,
      @NonNull ImageView image, @NonNull TextView infoText, @NonNull TextView inviteByYouTextView,
      @NonNull FlopiProgressButton inviteFriend, @NonNull NestedScrollView inviteHistoryContainer,
      @NonNull RecyclerView invitedList, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bgImage = bgImage;
    this.cardMaterialCardView = cardMaterialCardView;
    this.dashboardLinearLayoutCompat = dashboardLinearLayoutCompat;
    this.fakeToolbar = fakeToolbar;
    this.image = image;
    this.infoText = infoText;
    this.inviteByYouTextView = inviteByYouTextView;
    this.inviteFriend = inviteFriend;
    this.inviteHistoryContainer = inviteHistoryContainer;
    this.invitedList = invitedList;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, LayoutInflater builds layout params from it. attachToRoot false keeps
   * the returned view as this layout's root, which bind needs for its cast to NestedScrollView.
   */
  @NonNull
  public static InviteHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the twelve lookups in field order. A view of the wrong class fails at its assignment with
   * ClassCastException, while a missing one breaks out to the error at the end.
   */
  @NonNull
  public static InviteHistoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.backImageView;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.cardMaterialCardView;
      MaterialCardView cardMaterialCardView = ViewBindings.findChildViewById(rootView, id);
      if (cardMaterialCardView == null) {
        break missingId;
      }

      id = R.id.dashboardLinearLayoutCompat;
      LinearLayoutCompat dashboardLinearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLinearLayoutCompat == null) {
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

      id = R.id.inviteByYouTextView;
      TextView inviteByYouTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteByYouTextView == null) {
        break missingId;
      }

      id = R.id.inviteFriend;
      FlopiProgressButton inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }

      // No lookup here, so id is left at inviteFriend's value. No break follows this step, so that
      // stale value never reaches the message. A root that is not a NestedScrollView throws here,
      // before invitedList, subTitle and title are checked.
      NestedScrollView inviteHistoryContainer = (NestedScrollView) rootView;

      id = R.id.invitedList;
      RecyclerView invitedList = ViewBindings.findChildViewById(rootView, id);
      if (invitedList == null) {
        break missingId;
      }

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

      // Casting rootView again yields the same object as inviteHistoryContainer, so both
      // constructor arguments refer to one view.
      return new InviteHistoryFragmentBinding((NestedScrollView) rootView, backImageView, bgImage,
          cardMaterialCardView, dashboardLinearLayoutCompat, fakeToolbar, image, infoText,
          inviteByYouTextView, inviteFriend, inviteHistoryContainer, invitedList, subTitle, title);
    }
    // Example: with invitedList absent, every earlier lookup has passed and id holds
    // R.id.invitedList. The message names that id, and subTitle and title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
