/*
 * Turns the event_item layout into a holder of typed view references. The inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind looks up five required
 * descendants by ID, casts the root to RelativeLayout and stores everything in final fields.
 * Callers use getRoot() for the whole item and the public fields for the avatar, kind icon, name,
 * message and time views. A missing descendant stops construction with a NullPointerException that
 * names the absent ID, so a binding is only ever built with every view present.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class EventItemBinding implements ViewBinding {
  /**
   * Holds the inflated item root. bind casts the view it is given to RelativeLayout, so a root of
   * another type fails with ClassCastException before any binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final AppCompatImageView eventKindImageView;

  @NonNull
  public final MaterialTextView messageTextView;

  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final MaterialTextView timeTextView;

  private EventItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull AppCompatImageView eventKindImageView,
      @NonNull MaterialTextView messageTextView, @NonNull MaterialTextView nameTextView,
      @NonNull MaterialTextView timeTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.eventKindImageView = eventKindImageView;
    this.messageTextView = messageTextView;
    this.nameTextView = nameTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached, because attaching through the inflater would return the parent
    // instead of this layout's root. Passing parent still lets the root's layout attributes
    // resolve against it.
    View root = inflater.inflate(R.layout.event_item, parent, false);
    // Attaching is done by hand so that bind below still receives the item root. parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    // Checks each required child in order; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves the ID of the
    // view that was not found for the error code after the block.
    missingId: {
      id = R.id.avatarImageView;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.eventKindImageView;
      AppCompatImageView eventKindImageView = ViewBindings.findChildViewById(rootView, id);
      if (eventKindImageView == null) {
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

      id = R.id.timeTextView;
      MaterialTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The block is only reached when all five lookups succeeded.
      return new EventItemBinding((RelativeLayout) rootView, avatarImageView, eventKindImageView,
          messageTextView, nameTextView, timeTextView);
    }
    // For example, if nameTextView is absent, the first three lookups succeed and id holds
    // R.id.nameTextView. The message then ends with that entry's full resource name in
    // package:id/nameTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
