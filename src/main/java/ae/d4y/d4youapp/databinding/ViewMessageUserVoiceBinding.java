/*
 * Binds the voice-message row layout to typed references. inflate builds the view tree from
 * R.layout.view_message_user_voice and hands its root to bind. bind looks up all twelve child
 * views by ID and passes them, with the root, to the private constructor. The instance only holds
 * references to views it found and creates none itself. Callers either inflate a fresh row or call
 * bind on a view already inflated from this layout, then read the public final fields and getRoot.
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

public final class ViewMessageUserVoiceBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayoutCompat likeItem;

  @NonNull
  public final ConstraintLayout messItem;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView readStatus;

  @NonNull
  public final TextView recordingTime;

  @NonNull
  public final RoundedImageView secondUsr;

  @NonNull
  public final TextView timeTextView;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each field is
   * non-null once the object exists.
   */
  private ViewMessageUserVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView action,
      @NonNull RoundedImageView avatar, @NonNull RoundedImageView firstUsr,
      @NonNull AppCompatImageView like, @NonNull LinearLayoutCompat likeItem,
      @NonNull ConstraintLayout messItem, @NonNull LinearLayout message, @NonNull SeekBar progress,
      @NonNull TextView readStatus, @NonNull TextView recordingTime,
      @NonNull RoundedImageView secondUsr, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.action = action;
    this.avatar = avatar;
    this.firstUsr = firstUsr;
    this.like = like;
    this.likeItem = likeItem;
    this.messItem = messItem;
    this.message = message;
    this.progress = progress;
    this.readStatus = readStatus;
    this.recordingTime = recordingTime;
    this.secondUsr = secondUsr;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageUserVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageUserVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent. A
    // given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_message_user_voice, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageUserVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before its lookup, so after a break id still holds the ID that failed.
    // Lookups run in a fixed order: if both like and message are absent, the error names like.
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.firstUsr;
      RoundedImageView firstUsr = ViewBindings.findChildViewById(rootView, id);
      if (firstUsr == null) {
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

      id = R.id.messItem;
      ConstraintLayout messItem = ViewBindings.findChildViewById(rootView, id);
      if (messItem == null) {
        break missingId;
      }

      id = R.id.message;
      LinearLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.readStatus;
      TextView readStatus = ViewBindings.findChildViewById(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.recordingTime;
      TextView recordingTime = ViewBindings.findChildViewById(rootView, id);
      if (recordingTime == null) {
        break missingId;
      }

      id = R.id.secondUsr;
      RoundedImageView secondUsr = ViewBindings.findChildViewById(rootView, id);
      if (secondUsr == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ViewMessageUserVoiceBinding((LinearLayout) rootView, action, avatar, firstUsr,
          like, likeItem, messItem, message, progress, readStatus, recordingTime, secondUsr,
          timeTextView);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
