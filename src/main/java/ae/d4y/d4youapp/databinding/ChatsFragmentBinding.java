/*
 * Holds final references to the views of the chats_fragment layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the layout without attaching it during inflation,
 * add it to the parent only on request, and always finish in bind. bind checks sixteen IDs in a
 * fixed sequence before it calls the private constructor. The first ID that finds no view stops
 * the sequence and is reported in a NullPointerException. So each public field of a returned
 * instance refers to a view inside the tree that getRoot returns.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class that allows for more efficient and type-safe interaction with views in your
 * layout file. An instance of the binding class contains direct references to all views
 * that have IDs in the corresponding layout.
 */
public final class ChatsFragmentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts its argument to that class. A layout whose root
   * is some other class fails at that cast after every child lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout chatTabsLayout;

  @NonNull
  public final ViewPager2 chatsViewPager;

  @NonNull
  public final MaterialTextView counterEventTextView;

  @NonNull
  public final MaterialTextView counterTextView;

  @NonNull
  public final FrameLayout eventsBadge;

  @NonNull
  public final LinearLayout eventsTabButton;

  @NonNull
  public final MaterialTextView eventsTextView;

  @NonNull
  public final FrameLayout fakeToolbar;

  @NonNull
  public final AppCompatImageView filterImageView;

  @NonNull
  public final AppBarLayout messagesAppBarLayout;

  @NonNull
  public final FrameLayout messagesBadge;

  @NonNull
  public final MaterialTextView messagesLabel;

  @NonNull
  public final LinearLayout messagesTabButton;

  @NonNull
  public final MaterialTextView sympathiesLabel;

  @NonNull
  public final RecyclerView sympathyRecycler;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  /**
   * Parameters follow the order of bind's lookups, with the root first. Adding a view to the
   * layout means adding a field, a parameter here and a lookup step in bind, in matching
   * positions.
   */
  private ChatsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout chatTabsLayout, @NonNull ViewPager2 chatsViewPager,
      @NonNull MaterialTextView counterEventTextView, @NonNull MaterialTextView counterTextView,
      @NonNull FrameLayout eventsBadge, @NonNull LinearLayout eventsTabButton,
      @NonNull MaterialTextView eventsTextView, @NonNull FrameLayout fakeToolbar,
      @NonNull AppCompatImageView filterImageView, @NonNull AppBarLayout messagesAppBarLayout,
      @NonNull FrameLayout messagesBadge, @NonNull MaterialTextView messagesLabel,
      @NonNull LinearLayout messagesTabButton, @NonNull MaterialTextView sympathiesLabel,
      @NonNull RecyclerView sympathyRecycler, @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.chatTabsLayout = chatTabsLayout;
    this.chatsViewPager = chatsViewPager;
    this.counterEventTextView = counterEventTextView;
    this.counterTextView = counterTextView;
    this.eventsBadge = eventsBadge;
    this.eventsTabButton = eventsTabButton;
    this.eventsTextView = eventsTextView;
    this.fakeToolbar = fakeToolbar;
    this.filterImageView = filterImageView;
    this.messagesAppBarLayout = messagesAppBarLayout;
    this.messagesBadge = messagesBadge;
    this.messagesLabel = messagesLabel;
    this.messagesTabButton = messagesTabButton;
    this.sympathiesLabel = sympathiesLabel;
    this.sympathyRecycler = sympathyRecycler;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  /**
   * Returns the same root object for the life of the binding, since the field is final.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false. The returned root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the layout's top view that
    // bind expects. If it attached, the inflater would return the parent, and bind would search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.chats_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. A null parent here throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in this fixed order, and only the first failure is reported. If both eventsBadge
    // and toolbarTitleTextView were absent, id would still hold eventsBadge at the break, and
    // toolbarTitleTextView would never be searched for.
    missingId: {
      id = R.id.chatTabsLayout;
      // findChildViewById searches below rootView rather than matching rootView itself, so the
      // root's own ID is not part of these checks.
      LinearLayout chatTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatTabsLayout == null) {
        break missingId;
      }

      id = R.id.chatsViewPager;
      // The assignment fixes the expected class. A view found under this ID that is not a
      // ViewPager2 throws a ClassCastException here instead of leading to the break.
      ViewPager2 chatsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chatsViewPager == null) {
        break missingId;
      }

      id = R.id.counterEventTextView;
      MaterialTextView counterEventTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterEventTextView == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      MaterialTextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.eventsBadge;
      FrameLayout eventsBadge = ViewBindings.findChildViewById(rootView, id);
      if (eventsBadge == null) {
        break missingId;
      }

      id = R.id.eventsTabButton;
      LinearLayout eventsTabButton = ViewBindings.findChildViewById(rootView, id);
      if (eventsTabButton == null) {
        break missingId;
      }

      id = R.id.eventsTextView;
      MaterialTextView eventsTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventsTextView == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      FrameLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.filterImageView;
      AppCompatImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.messagesAppBarLayout;
      AppBarLayout messagesAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesAppBarLayout == null) {
        break missingId;
      }

      id = R.id.messagesBadge;
      FrameLayout messagesBadge = ViewBindings.findChildViewById(rootView, id);
      if (messagesBadge == null) {
        break missingId;
      }

      id = R.id.messagesLabel;
      MaterialTextView messagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (messagesLabel == null) {
        break missingId;
      }

      id = R.id.messagesTabButton;
      LinearLayout messagesTabButton = ViewBindings.findChildViewById(rootView, id);
      if (messagesTabButton == null) {
        break missingId;
      }

      id = R.id.sympathiesLabel;
      MaterialTextView sympathiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (sympathiesLabel == null) {
        break missingId;
      }

      id = R.id.sympathyRecycler;
      // Reaching a later step means every earlier lookup returned a non-null view. This step can
      // therefore fail only because sympathyRecycler itself is absent or of another class.
      RecyclerView sympathyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sympathyRecycler == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast is the last point at which
      // binding can fail.
      return new ChatsFragmentBinding((CoordinatorLayout) rootView, chatTabsLayout, chatsViewPager,
          counterEventTextView, counterTextView, eventsBadge, eventsTabButton, eventsTextView,
          fakeToolbar, filterImageView, messagesAppBarLayout, messagesBadge, messagesLabel,
          messagesTabButton, sympathiesLabel, sympathyRecycler, toolbarTitleTextView);
    }
    // getResourceName resolves id, which holds whatever the last step assigned before the break,
    // into its full resource name. The thrown message therefore reads like "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
