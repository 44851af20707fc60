/*
 * Wraps the inflated profile_fragment layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Callers either use an inflate method, which inflates the layout
 * and passes the root to bind, or call bind on a view they already hold. bind looks up each
 * required id under the root and wraps each included sub-layout in its own binding object. It then
 * passes everything to the private constructor. The instance only holds references, so it stays
 * tied to that one view tree, and a missing id makes bind throw instead of returning a partly
 * filled binding.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.VipProfileView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.todou.nestrefresh.NRCollapsingToolbarLayout;
import com.todou.nestrefresh.RefreshBarLayout;
import com.todou.nestrefresh.RefreshHeaderView;

/**
 * Holder of view references whose fields are all final and set once in the constructor, so the set
 * of views it exposes cannot change after bind returns.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; a layout whose top view is another type
   * fails at that cast with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RefreshBarLayout appbarLayout;

  /**
   * The same object as rootView, because bind takes it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorProfile;

  /**
   * A nested binding for an included layout, not a View; the views inside that layout are reached
   * through its own fields, and its root is the child found by this id.
   */
  @NonNull
  public final IncludeCreditsPopularityBinding creditsPopularityLayout;

  @NonNull
  public final MaterialButton getAfikButton;

  /**
   * Another nested binding for an included layout, built in bind the same way as
   * creditsPopularityLayout.
   */
  @NonNull
  public final IncludeGiftsSmallBinding giftsLayout;

  @NonNull
  public final MaterialButton hasInviteButton;

  @NonNull
  public final FrameLayout hasInviteFrameLayout;

  @NonNull
  public final MaterialTextView indicatorTextView;

  @NonNull
  public final MaterialButton inviteButton;

  @NonNull
  public final LinearLayoutCompat myProfileButton;

  @NonNull
  public final MaterialTextView noPosts;

  @NonNull
  public final MaterialTextView postsLabel;

  @NonNull
  public final NestedScrollView profileFragment;

  @NonNull
  public final LinearLayout profileLinearLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton promoButton;

  @NonNull
  public final MaterialButton sendGiftButton;

  @NonNull
  public final RefreshHeaderView swipeRefreshLayout;

  @NonNull
  public final TextView textClose;

  @NonNull
  public final NRCollapsingToolbarLayout toolbar;

  @NonNull
  public final RecyclerView userPostsRecyclerView;

  /**
   * A nested binding built from the child with this id; it checks its own required views when it
   * is created.
   */
  @NonNull
  public final IncludeProfileAvatarInfoBinding userProfileInfoLayout;

  @NonNull
  public final IncludeProfileAvatarBinding userProfileLayout;

  @NonNull
  public final VipProfileView vipLayout;

  /**
   * Private, so instances come only from bind, which has already rejected every missing view; the
   * body just stores the references and does no checks of its own.
   */
  private ProfileFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RefreshBarLayout appbarLayout, @NonNull CoordinatorLayout coordinatorProfile,
      @NonNull IncludeCreditsPopularityBinding creditsPopularityLayout,
      @NonNull MaterialButton getAfikButton, @NonNull IncludeGiftsSmallBinding giftsLayout,
      @NonNull MaterialButton hasInviteButton, @NonNull FrameLayout hasInviteFrameLayout,
      @NonNull MaterialTextView indicatorTextView, @NonNull MaterialButton inviteButton,
      @NonNull LinearLayoutCompat myProfileButton, @NonNull MaterialTextView noPosts,
      @NonNull MaterialTextView postsLabel, @NonNull NestedScrollView profileFragment,
      @NonNull LinearLayout profileLinearLayout, @NonNull ProgressBar progress,
      @NonNull MaterialButton promoButton, @NonNull MaterialButton sendGiftButton,
      @NonNull RefreshHeaderView swipeRefreshLayout, @NonNull TextView textClose,
      @NonNull NRCollapsingToolbarLayout toolbar, @NonNull RecyclerView userPostsRecyclerView,
      @NonNull IncludeProfileAvatarInfoBinding userProfileInfoLayout,
      @NonNull IncludeProfileAvatarBinding userProfileLayout, @NonNull VipProfileView vipLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.coordinatorProfile = coordinatorProfile;
    this.creditsPopularityLayout = creditsPopularityLayout;
    this.getAfikButton = getAfikButton;
    this.giftsLayout = giftsLayout;
    this.hasInviteButton = hasInviteButton;
    this.hasInviteFrameLayout = hasInviteFrameLayout;
    this.indicatorTextView = indicatorTextView;
    this.inviteButton = inviteButton;
    this.myProfileButton = myProfileButton;
    this.noPosts = noPosts;
    this.postsLabel = postsLabel;
    this.profileFragment = profileFragment;
    this.profileLinearLayout = profileLinearLayout;
    this.progress = progress;
    this.promoButton = promoButton;
    this.sendGiftButton = sendGiftButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textClose = textClose;
    this.toolbar = toolbar;
    this.userPostsRecyclerView = userPostsRecyclerView;
    this.userProfileInfoLayout = userProfileInfoLayout;
    this.userProfileLayout = userProfileLayout;
    this.vipLayout = vipLayout;
  }

  /**
   * Returns the view that was passed to bind, which is the view a caller places on screen and the
   * parent of every other field here.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container; use the three-argument form when the container is known.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params that
    // suit the parent without adding the view yet.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the exception is thrown while the view
    // is already inside parent.
    return bind(root);
  }

  /**
   * Checks every required id in a fixed order and either returns a complete binding or throws,
   * never null or a partial object. It works on any view whose tree holds these ids, not only on
   * one made by inflate.
   */
  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each failed lookup jumps past the return to the throw below, with id still set to the id
    // that failed. Example: if every view up to profileLinearLayout is found but progress is not,
    // id holds R.id.progress when control reaches the throw, and later ids are never checked.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById searches under rootView and returns null when no view has the id. The
      // assignment casts to RefreshBarLayout, so a view of another type throws ClassCastException
      // instead of taking the break.
      RefreshBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // No lookup is done here: this field is the root view cast again, so it cannot be the
      // missing view.
      CoordinatorLayout coordinatorProfile = (CoordinatorLayout) rootView;

      id = R.id.creditsPopularityLayout;
      View creditsPopularityLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditsPopularityLayout == null) {
        break missingId;
      }
      // The nested bind checks its own ids, so a view missing inside the included layout throws
      // from that call, not from this method's message.
      IncludeCreditsPopularityBinding binding_creditsPopularityLayout = IncludeCreditsPopularityBinding.bind(creditsPopularityLayout);

      id = R.id.getAfikButton;
      MaterialButton getAfikButton = ViewBindings.findChildViewById(rootView, id);
      if (getAfikButton == null) {
        break missingId;
      }

      id = R.id.giftsLayout;
      View giftsLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftsLayout == null) {
        break missingId;
      }
      IncludeGiftsSmallBinding binding_giftsLayout = IncludeGiftsSmallBinding.bind(giftsLayout);

      id = R.id.hasInviteButton;
      MaterialButton hasInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (hasInviteButton == null) {
        break missingId;
      }

      id = R.id.hasInviteFrameLayout;
      FrameLayout hasInviteFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasInviteFrameLayout == null) {
        break missingId;
      }

      id = R.id.indicatorTextView;
      MaterialTextView indicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTextView == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      MaterialButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.myProfileButton;
      LinearLayoutCompat myProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (myProfileButton == null) {
        break missingId;
      }

      id = R.id.noPosts;
      MaterialTextView noPosts = ViewBindings.findChildViewById(rootView, id);
      if (noPosts == null) {
        break missingId;
      }

      id = R.id.postsLabel;
      MaterialTextView postsLabel = ViewBindings.findChildViewById(rootView, id);
      if (postsLabel == null) {
        break missingId;
      }

      id = R.id.profileFragment;
      NestedScrollView profileFragment = ViewBindings.findChildViewById(rootView, id);
      if (profileFragment == null) {
        break missingId;
      }

      id = R.id.profileLinearLayout;
      LinearLayout profileLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLinearLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.promoButton;
      MaterialButton promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      id = R.id.sendGiftButton;
      MaterialButton sendGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      RefreshHeaderView swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textClose;
      TextView textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NRCollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userPostsRecyclerView;
      RecyclerView userPostsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userPostsRecyclerView == null) {
        break missingId;
      }

      id = R.id.userProfileInfoLayout;
      View userProfileInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileInfoLayout == null) {
        break missingId;
      }
      IncludeProfileAvatarInfoBinding binding_userProfileInfoLayout = IncludeProfileAvatarInfoBinding.bind(userProfileInfoLayout);

      id = R.id.userProfileLayout;
      View userProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLayout == null) {
        break missingId;
      }
      IncludeProfileAvatarBinding binding_userProfileLayout = IncludeProfileAvatarBinding.bind(userProfileLayout);

      id = R.id.vipLayout;
      VipProfileView vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast here is the same one used for
      // coordinatorProfile.
      return new ProfileFragmentBinding((CoordinatorLayout) rootView, appbarLayout,
          coordinatorProfile, binding_creditsPopularityLayout, getAfikButton, binding_giftsLayout,
          hasInviteButton, hasInviteFrameLayout, indicatorTextView, inviteButton, myProfileButton,
          noPosts, postsLabel, profileFragment, profileLinearLayout, progress, promoButton,
          sendGiftButton, swipeRefreshLayout, textClose, toolbar, userPostsRecyclerView,
          binding_userProfileInfoLayout, binding_userProfileLayout, vipLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message names the absent id;
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, in line with the @NonNull contract of
    // the field it would have filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
