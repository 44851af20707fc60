/*
 * Holds final references to the views of the chat_item layout, whose root is a FrameLayout. Both
 * inflate overloads build that layout and hand its root to bind. bind looks up each required child
 * by ID, one after another, and then calls the private constructor. If any ID is absent it throws
 * instead, naming the first one it could not find, so a returned binding never holds a null view.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding class that allows for more efficient and type-safe interaction with views in your
 * layout file. An instance of the binding class contains direct references to all views
 * that have IDs in the corresponding layout.
 */
public final class ChatItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to FrameLayout, so a root of any other
   * class fails with a ClassCastException before this field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final AppCompatImageView counterBg;

  @NonNull
  public final MaterialTextView counterTextView;

  @NonNull
  public final LinearLayoutCompat deleteDialogButton;

  @NonNull
  public final RelativeLayout dialogForeground;

  @NonNull
  public final MaterialTextView messageTextView;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final AppCompatImageView online;

  @NonNull
  public final MaterialTextView timeTextView;

  /**
   * Private, so bind is the only way to get an instance. Every argument has already been
   * null-checked there.
   */
  private ChatItemBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatarImageView,
      @NonNull AppCompatImageView counterBg, @NonNull MaterialTextView counterTextView,
      @NonNull LinearLayoutCompat deleteDialogButton, @NonNull RelativeLayout dialogForeground,
      @NonNull MaterialTextView messageTextView, @NonNull MaterialTextView nameTextView,
      @NonNull AppCompatImageView online, @NonNull MaterialTextView timeTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.counterBg = counterBg;
    this.counterTextView = counterTextView;
    this.deleteDialogButton = deleteDialogButton;
    this.dialogForeground = dialogForeground;
    this.messageTextView = messageTextView;
    this.nameTextView = nameTextView;
    this.online = online;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container, and the caller must
   * add it to one itself.
   */
  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent. Passing parent still lets the inflater build matching layout params. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view. For
    // example, if avatarImageView is found but counterBg is not, the message names counterBg and
    // the other seven views are never looked up.
    missingId: {
      id = R.id.avatarImageView;
      // The generic return type is inferred from this variable. A view that has the ID but a
      // different class therefore fails with a ClassCastException at this assignment, not with the
      // missing-view error.
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.counterBg;
      AppCompatImageView counterBg = ViewBindings.findChildViewById(rootView, id);
      if (counterBg == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      MaterialTextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.deleteDialogButton;
      LinearLayoutCompat deleteDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialogButton == null) {
        break missingId;
      }

      id = R.id.dialogForeground;
      RelativeLayout dialogForeground = ViewBindings.findChildViewById(rootView, id);
      if (dialogForeground == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.online;
      AppCompatImageView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      MaterialTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ChatItemBinding((FrameLayout) rootView, avatarImageView, counterBg,
          counterTextView, deleteDialogButton, dialogForeground, messageTextView, nameTextView,
          online, timeTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message. This local reuses the label's name, which Java
    // keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
