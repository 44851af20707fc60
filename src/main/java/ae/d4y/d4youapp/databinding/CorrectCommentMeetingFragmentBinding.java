/*
 * Wraps the views of the correct_comment_meeting_fragment layout so callers reach each one through
 * a typed field instead of repeated lookups. Either inflate overload builds the layout and hands
 * its root to bind. Bind looks up the five child views by ID and passes them, with the root, to
 * the private constructor. If any lookup fails, bind stops at the first gap and throws with that
 * ID's resource name, so a returned binding has every field set.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final and assigned once.
 */
public final class CorrectCommentMeetingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final AppCompatEditText postContentEditText;

  @NonNull
  public final AppCompatImageView saveImageView;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  private CorrectCommentMeetingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull LinearLayoutCompat fakeToolbar,
      @NonNull AppCompatEditText postContentEditText, @NonNull AppCompatImageView saveImageView,
      @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.fakeToolbar = fakeToolbar;
    this.postContentEditText = postContentEditText;
    this.saveImageView = saveImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind cast to ConstraintLayout, the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static CorrectCommentMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated without parent layout params and is not attached; the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorrectCommentMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, while parent still supplies layout params; bind needs that root to cast and search
    // it.
    View root = inflater.inflate(R.layout.correct_comment_meeting_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorrectCommentMeetingFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup below breaks out of this labelled block to the throw after it; only
    // passing every check reaches the return.
    missingId: {
      id = R.id.closeImageView;
      // ViewBindings.findChildViewById searches the root's children, not the root itself, and
      // returns null when no view has the ID.
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      LinearLayoutCompat fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.postContentEditText;
      AppCompatEditText postContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (postContentEditText == null) {
        break missingId;
      }

      id = R.id.saveImageView;
      AppCompatImageView saveImageView = ViewBindings.findChildViewById(rootView, id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind must
      // receive the root of this layout.
      return new CorrectCommentMeetingFragmentBinding((ConstraintLayout) rootView, closeImageView,
          fakeToolbar, postContentEditText, saveImageView, toolbarTitleTextView);
    }
    // getResourceName gives the full package:type/name form for the message; a missing
    // saveImageView, for example, yields a name ending in id/saveImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
