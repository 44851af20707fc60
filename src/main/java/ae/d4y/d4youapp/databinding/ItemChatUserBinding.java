/*
 * Binds the ten views of the item_chat_user layout to typed fields. inflate creates the root and
 * passes it to bind, and bind can also be called on a root inflated elsewhere. bind looks up every
 * view before the private constructor runs, so a finished binding never holds a null field. When
 * any view is missing, bind throws instead of returning a partial binding.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of a text or image message sent by the user: bubble, text, image, time, read mark and likes.
 */
public final class ItemChatUserBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout; a layout whose top view has another type
   * fails the cast inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundedImageView firstUsr;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView like;

  @NonNull
  public final LinearLayoutCompat likeItem;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final TextView readStatus;

  @NonNull
  public final RoundedImageView secondUsr;

  @NonNull
  public final TextView text;

  private ItemChatUserBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull RoundedImageView firstUsr, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView like, @NonNull LinearLayoutCompat likeItem,
      @NonNull LinearLayout message, @NonNull TextView msgTime, @NonNull TextView readStatus,
      @NonNull RoundedImageView secondUsr, @NonNull TextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.firstUsr = firstUsr;
    this.image = image;
    this.like = like;
    this.likeItem = likeItem;
    this.message = message;
    this.msgTime = msgTime;
    this.readStatus = readStatus;
    this.secondUsr = secondUsr;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout params from the XML are dropped
    // until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root is done below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_chat_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUserBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left early through break. Because id is assigned before every lookup,
    // the code after the block always knows which id failed, and only the first missing view is
    // reported.
    missingId: {
      id = R.id.avatar;
      // Lookups search the views under rootView, not rootView itself, so a required id placed on
      // the root would not be found.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.firstUsr;
      RoundedImageView firstUsr = ViewBindings.findChildViewById(rootView, id);
      if (firstUsr == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.like;
      AppCompatImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.likeItem;
      LinearLayoutCompat likeItem = ViewBindings.findChildViewById(rootView, id);
      if (likeItem == null) {
        break missingId;
      }

      id = R.id.message;
      LinearLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.msgTime;
      TextView msgTime = ViewBindings.findChildViewById(rootView, id);
      if (msgTime == null) {
        break missingId;
      }

      id = R.id.readStatus;
      TextView readStatus = ViewBindings.findChildViewById(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.secondUsr;
      RoundedImageView secondUsr = ViewBindings.findChildViewById(rootView, id);
      if (secondUsr == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemChatUserBinding((LinearLayout) rootView, avatar, firstUsr, image, like,
          likeItem, message, msgTime, readStatus, secondUsr, text);
    }
    // Example: msgTime is found but readStatus is not, so the block breaks with id =
    // R.id.readStatus. getResourceName turns that id into package:id/readStatus, and the exception
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
