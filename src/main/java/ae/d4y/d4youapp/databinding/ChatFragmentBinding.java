/*
 * Binds the layout R.layout.chat_fragment, which has a FrameLayout root, to 27 typed child
 * references. Their types come from the platform, AppCompat, Material, RecyclerView, and the
 * HoldingButtonLayout and RoundedImageView libraries. Control runs from inflate to bind to the
 * private constructor. inflate creates a detached tree, bind looks up every child by id in a fixed
 * order, and only a complete set reaches the constructor. Any absent id aborts with
 * NullPointerException naming that id, so callers either get every field set or no instance at
 * all.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dewarder.holdinglibrary.HoldingButtonLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ChatFragmentBinding implements ViewBinding {
  /**
   * The cast target in bind. The layout's root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind fails with ClassCastException if the view under R.id.audioHolder is anything other than a
   * HoldingButtonLayout or one of its subclasses.
   */
  @NonNull
  public final HoldingButtonLayout audioHolder;

  @NonNull
  public final AppCompatImageView backImageView;

  /**
   * Four fields use RoundedImageView: this one, imageView, marketAvatar and marketUserAvatar. Each
   * of their ids must refer to that class in the layout.
   */
  @NonNull
  public final RoundedImageView buddyAvatarImageView;

  @NonNull
  public final LinearLayoutCompat chatContentLayout;

  @NonNull
  public final AppCompatImageView closeImageView;

  /**
   * Typed as plain TextView rather than MaterialTextView, so any TextView subclass under
   * R.id.edCounter binds.
   */
  @NonNull
  public final TextView edCounter;

  /**
   * fakeMarketToolbar and fakeToolbar are separate containers of different classes,
   * ConstraintLayout and LinearLayoutCompat, and both must exist in the tree.
   */
  @NonNull
  public final ConstraintLayout fakeMarketToolbar;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final RoundedImageView marketAvatar;

  @NonNull
  public final AppCompatImageView marketBackImageView;

  @NonNull
  public final MaterialTextView marketFullInfo;

  /**
   * Typed as bare View, so marketItem and marketItem2 accept any view class. Callers that need
   * more specific behaviour must cast themselves.
   */
  @NonNull
  public final View marketItem;

  @NonNull
  public final View marketItem2;

  @NonNull
  public final MaterialTextView marketTitle;

  @NonNull
  public final RoundedImageView marketUserAvatar;

  @NonNull
  public final MaterialTextView marketUserNameTitle;

  /**
   * The TextInputEditText and its TextInputLayout are bound under separate ids, and neither
   * reference is derived from the other here.
   */
  @NonNull
  public final TextInputEditText messageEditText;

  @NonNull
  public final TextInputLayout messageInputLayout;

  /**
   * Only the RecyclerView reference is held. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView messageRecycler;

  @NonNull
  public final AppCompatImageView photoBadge;

  @NonNull
  public final ProgressBar progress;

  /**
   * Platform ImageView type, so a plain ImageView or any subclass of it, AppCompatImageView
   * included, binds here.
   */
  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final LinearLayoutCompat recordingItems;

  @NonNull
  public final AppCompatImageView sendImageView;

  @NonNull
  public final AppCompatImageView sendMicrophone;

  /**
   * Like the three market text fields, this requires a MaterialTextView, so a plain TextView under
   * this id fails the cast.
   */
  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  /**
   * Arguments are positional, and many share a type: six AppCompatImageView, four RoundedImageView
   * and four MaterialTextView. Swapping two of the same type in the call from bind would compile
   * but bind the wrong views.
   */
  private ChatFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull HoldingButtonLayout audioHolder, @NonNull AppCompatImageView backImageView,
      @NonNull RoundedImageView buddyAvatarImageView,
      @NonNull LinearLayoutCompat chatContentLayout, @NonNull AppCompatImageView closeImageView,
      @NonNull TextView edCounter, @NonNull ConstraintLayout fakeMarketToolbar,
      @NonNull LinearLayoutCompat fakeToolbar, @NonNull RoundedImageView imageView,
      @NonNull RoundedImageView marketAvatar, @NonNull AppCompatImageView marketBackImageView,
      @NonNull MaterialTextView marketFullInfo, @NonNull View marketItem,
      @NonNull View marketItem2, @NonNull MaterialTextView marketTitle,
      @NonNull RoundedImageView marketUserAvatar, @NonNull MaterialTextView marketUserNameTitle,
      @NonNull TextInputEditText messageEditText, @NonNull TextInputLayout messageInputLayout,
      @NonNull RecyclerView messageRecycler, @NonNull AppCompatImageView photoBadge,
      @NonNull ProgressBar progress, @NonNull ImageView recordIcon,
      @NonNull LinearLayoutCompat recordingItems, @NonNull AppCompatImageView sendImageView,
      @NonNull AppCompatImageView sendMicrophone, @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.audioHolder = audioHolder;
    this.backImageView = backImageView;
    this.buddyAvatarImageView = buddyAvatarImageView;
    this.chatContentLayout = chatContentLayout;
    this.closeImageView = closeImageView;
    this.edCounter = edCounter;
    this.fakeMarketToolbar = fakeMarketToolbar;
    this.fakeToolbar = fakeToolbar;
    this.imageView = imageView;
    this.marketAvatar = marketAvatar;
    this.marketBackImageView = marketBackImageView;
    this.marketFullInfo = marketFullInfo;
    this.marketItem = marketItem;
    this.marketItem2 = marketItem2;
    this.marketTitle = marketTitle;
    this.marketUserAvatar = marketUserAvatar;
    this.marketUserNameTitle = marketUserNameTitle;
    this.messageEditText = messageEditText;
    this.messageInputLayout = messageInputLayout;
    this.messageRecycler = messageRecycler;
    this.photoBadge = photoBadge;
    this.progress = progress;
    this.recordIcon = recordIcon;
    this.recordingItems = recordingItems;
    this.sendImageView = sendImageView;
    this.sendMicrophone = sendMicrophone;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the returned view is the layout root that bind expects.
    // Attachment is done separately below.
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    // parent is dereferenced only on this branch, so null is accepted only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block is the single exit for failed lookups. break carries no value, so id is
    // reassigned before each lookup to record which one is being tried.
    missingId: {
      id = R.id.audioHolder;
      // The generic return type is inferred from the variable. A view of the wrong class under
      // this id therefore raises ClassCastException here rather than the missing-view error.
      HoldingButtonLayout audioHolder = ViewBindings.findChildViewById(rootView, id);
      if (audioHolder == null) {
        break missingId;
      }

      id = R.id.backImageView;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.buddyAvatarImageView;
      RoundedImageView buddyAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (buddyAvatarImageView == null) {
        break missingId;
      }

      id = R.id.chatContentLayout;
      LinearLayoutCompat chatContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatContentLayout == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.edCounter;
      TextView edCounter = ViewBindings.findChildViewById(rootView, id);
      if (edCounter == null) {
        break missingId;
      }

      id = R.id.fakeMarketToolbar;
      ConstraintLayout fakeMarketToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeMarketToolbar == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      LinearLayoutCompat fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.marketAvatar;
      RoundedImageView marketAvatar = ViewBindings.findChildViewById(rootView, id);
      if (marketAvatar == null) {
        break missingId;
      }

      id = R.id.marketBackImageView;
      AppCompatImageView marketBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (marketBackImageView == null) {
        break missingId;
      }

      id = R.id.marketFullInfo;
      MaterialTextView marketFullInfo = ViewBindings.findChildViewById(rootView, id);
      if (marketFullInfo == null) {
        break missingId;
      }

      id = R.id.marketItem;
      // Because any View satisfies this type, the marketItem and marketItem2 lookups can fail only
      // when the view is absent, never because of its class.
      View marketItem = ViewBindings.findChildViewById(rootView, id);
      if (marketItem == null) {
        break missingId;
      }

      id = R.id.marketItem2;
      View marketItem2 = ViewBindings.findChildViewById(rootView, id);
      if (marketItem2 == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      MaterialTextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.marketUserAvatar;
      RoundedImageView marketUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (marketUserAvatar == null) {
        break missingId;
      }

      id = R.id.marketUserNameTitle;
      MaterialTextView marketUserNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketUserNameTitle == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      TextInputEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messageInputLayout;
      TextInputLayout messageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.messageRecycler;
      RecyclerView messageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (messageRecycler == null) {
        break missingId;
      }

      id = R.id.photoBadge;
      AppCompatImageView photoBadge = ViewBindings.findChildViewById(rootView, id);
      if (photoBadge == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recordIcon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.recordingItems;
      LinearLayoutCompat recordingItems = ViewBindings.findChildViewById(rootView, id);
      if (recordingItems == null) {
        break missingId;
      }

      id = R.id.sendImageView;
      AppCompatImageView sendImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendImageView == null) {
        break missingId;
      }

      id = R.id.sendMicrophone;
      AppCompatImageView sendMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (sendMicrophone == null) {
        break missingId;
      }

      // The last lookup. If only this id is absent, every earlier view has been found but none is
      // kept, and the error names toolbarTitleTextView.
      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only after all 27 lookups returned non-null. The cast of the root to FrameLayout
      // is the last check.
      return new ChatFragmentBinding((FrameLayout) rootView, audioHolder, backImageView,
          buddyAvatarImageView, chatContentLayout, closeImageView, edCounter, fakeMarketToolbar,
          fakeToolbar, imageView, marketAvatar, marketBackImageView, marketFullInfo, marketItem,
          marketItem2, marketTitle, marketUserAvatar, marketUserNameTitle, messageEditText,
          messageInputLayout, messageRecycler, photoBadge, progress, recordIcon, recordingItems,
          sendImageView, sendMicrophone, toolbarTitleTextView);
    }
    // For example, with no view under R.id.messageRecycler, id holds that value here and the
    // message ends with ":id/messageRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
