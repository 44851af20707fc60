/*
 * Gives typed access to the views of the meeting_fragment layout, whose root must be a
 * ConstraintLayout. inflate builds the layout and hands its root to bind, which looks up thirteen
 * views by ID in a fixed order. Twelve are stored directly. The view under R.id.toolbar is instead
 * passed to LayoutMeetingToolbarBinding.bind, and the resulting nested binding is stored. The
 * first ID that cannot be found ends the lookups with a NullPointerException naming it, so a
 * binding is built only when every lookup succeeded.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class MeetingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addCommentButton;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final AppCompatEditText commentEditText;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout fakeToolbar;

  @NonNull
  public final AppCompatImageView filterImageView;

  @NonNull
  public final AppCompatImageView moreImageView;

  @NonNull
  public final TextView noCommentText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the nested binding built from the view found under R.id.toolbar, not that View itself.
   */
  @NonNull
  public final LayoutMeetingToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  @NonNull
  public final LinearLayoutCompat userCommentLayout;

  private MeetingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addCommentButton, @NonNull TextView closeText,
      @NonNull AppCompatEditText commentEditText, @NonNull CoordinatorLayout coordinator,
      @NonNull ConstraintLayout fakeToolbar, @NonNull AppCompatImageView filterImageView,
      @NonNull AppCompatImageView moreImageView, @NonNull TextView noCommentText,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull LayoutMeetingToolbarBinding toolbar, @NonNull MaterialTextView toolbarTitleTextView,
      @NonNull LinearLayoutCompat userCommentLayout) {
    // Called only from bind, once every lookup has succeeded.
    this.rootView = rootView;
    this.addCommentButton = addCommentButton;
    this.closeText = closeText;
    this.commentEditText = commentEditText;
    this.coordinator = coordinator;
    this.fakeToolbar = fakeToolbar;
    this.filterImageView = filterImageView;
    this.moreImageView = moreImageView;
    this.noCommentText = noCommentText;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.userCommentLayout = userCommentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to derive layout params. Attach stays false so the returned
    // view is the layout root, and the optional addView below is the single place the root gets
    // added.
    View root = inflater.inflate(R.layout.meeting_fragment, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, so attaching needs a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on failure id names the view that was not found.
      id = R.id.addCommentButton;
      AppCompatImageView addCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.closeText;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      AppCompatEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      ConstraintLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.filterImageView;
      AppCompatImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.moreImageView;
      AppCompatImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.noCommentText;
      TextView noCommentText = ViewBindings.findChildViewById(rootView, id);
      if (noCommentText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The lookup uses the ID recycler_view and stores the view in the field recyclerView, so the
      // two names differ.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because its typed form comes from the nested binding built just
      // below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A failure inside LayoutMeetingToolbarBinding.bind is not caught here. It propagates to the
      // caller of this bind and does not go through the missingId path.
      LayoutMeetingToolbarBinding binding_toolbar = LayoutMeetingToolbarBinding.bind(toolbar);

      // The nested binding is created before the last two lookups run. If toolbarTitleTextView or
      // userCommentLayout is missing, that binding is discarded when the exception is thrown.
      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.userCommentLayout;
      LinearLayoutCompat userCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCommentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MeetingFragmentBinding((ConstraintLayout) rootView, addCommentButton, closeText,
          commentEditText, coordinator, fakeToolbar, filterImageView, moreImageView, noCommentText,
          progress, recyclerView, binding_toolbar, toolbarTitleTextView, userCommentLayout);
    }
    // Example: if commentEditText is missing, the lookups end after addCommentButton and
    // closeText, and the message names the commentEditText ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
