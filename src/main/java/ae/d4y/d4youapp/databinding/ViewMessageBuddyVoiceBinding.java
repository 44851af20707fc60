/*
 * Gives typed access to the eleven required child views of the view_message_buddy_voice layout,
 * whose root is a LinearLayout. Both inflate overloads lead to bind. bind looks up each id in a
 * fixed order, stops at the first id not found, and throws a NullPointerException naming it. Only
 * when every lookup succeeds does it cast the root and build the holder, so a returned binding has
 * no null fields.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewMessageBuddyVoiceBinding implements ViewBinding {
  /**
   * The root passed to bind, which must be a LinearLayout. Unlike the other views, it is not found
   * by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundedImageView firstUsr;

  @NonNull
  public final AppCompatImageView like;

  /**
   * Containers such as this one, messItem and message are looked up by id like leaf views, so
   * nested layouts are required too.
   */
  @NonNull
  public final LinearLayoutCompat likeItem;

  @NonNull
  public final ConstraintLayout messItem;

  @NonNull
  public final LinearLayout message;

  /**
   * SeekBar is held directly, so callers can read and set its progress without casting.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView recordingTime;

  @NonNull
  public final RoundedImageView secondUsr;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private and positional. The three RoundedImageView parameters and the two TextView parameters
   * can be swapped without a compile error, so their order must match the call in bind.
   */
  private ViewMessageBuddyVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView action,
      @NonNull RoundedImageView avatar, @NonNull RoundedImageView firstUsr,
      @NonNull AppCompatImageView like, @NonNull LinearLayoutCompat likeItem,
      @NonNull ConstraintLayout messItem, @NonNull LinearLayout message, @NonNull SeekBar progress,
      @NonNull TextView recordingTime, @NonNull RoundedImageView secondUsr,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.action = action;
    this.avatar = avatar;
    this.firstUsr = firstUsr;
    this.like = like;
    this.likeItem = likeItem;
    this.messItem = messItem;
    this.message = message;
    this.progress = progress;
    this.recordingTime = recordingTime;
    this.secondUsr = secondUsr;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root as its concrete type, not just a View.
    return rootView;
  }

  @NonNull
  public static ViewMessageBuddyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageBuddyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_message_buddy_voice, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageBuddyVoiceBinding bind(@NonNull View rootView) {
    // A missing view records its id and leaves the block so it can be reported below.
    int id;
    missingId: {
      // The first failed check ends the block. For example, if both action and timeTextView are
      // absent, only action is reported.
      ImageView action = ViewBindings.findChildViewById(rootView, R.id.action);
      if (action == null) {
        id = R.id.action;
        break missingId;
      }
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }
      RoundedImageView firstUsr = ViewBindings.findChildViewById(rootView, R.id.firstUsr);
      if (firstUsr == null) {
        id = R.id.firstUsr;
        break missingId;
      }
      AppCompatImageView like = ViewBindings.findChildViewById(rootView, R.id.like);
      if (like == null) {
        id = R.id.like;
        break missingId;
      }
      LinearLayoutCompat likeItem = ViewBindings.findChildViewById(rootView, R.id.likeItem);
      if (likeItem == null) {
        id = R.id.likeItem;
        break missingId;
      }
      ConstraintLayout messItem = ViewBindings.findChildViewById(rootView, R.id.messItem);
      if (messItem == null) {
        id = R.id.messItem;
        break missingId;
      }
      LinearLayout message = ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }
      SeekBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }
      TextView recordingTime = ViewBindings.findChildViewById(rootView, R.id.recordingTime);
      if (recordingTime == null) {
        id = R.id.recordingTime;
        break missingId;
      }
      RoundedImageView secondUsr = ViewBindings.findChildViewById(rootView, R.id.secondUsr);
      if (secondUsr == null) {
        id = R.id.secondUsr;
        break missingId;
      }
      TextView timeTextView = ViewBindings.findChildViewById(rootView, R.id.timeTextView);
      if (timeTextView == null) {
        id = R.id.timeTextView;
        break missingId;
      }
      // Reached after all eleven lookups passed. A root that is not a LinearLayout throws
      // ClassCastException only at this point.
      return new ViewMessageBuddyVoiceBinding((LinearLayout) rootView, action, avatar, firstUsr,
          like, likeItem, messItem, message, progress, recordingTime, secondUsr, timeTextView);
    }
    // Turns the id into its resource name so the exception text identifies the missing element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
