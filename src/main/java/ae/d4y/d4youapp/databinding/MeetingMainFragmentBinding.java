/*
 * Gives typed access to the views of the meeting_main_fragment layout, whose root must be a
 * ConstraintLayout. inflate builds the layout and hands its root to bind. bind looks up eight
 * views by ID in a fixed order and passes them to the private constructor. The first lookup that
 * finds nothing stops the sequence and throws a NullPointerException naming that ID, so no binding
 * is returned with a view left unfound.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class MeetingMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here the view must be a LinearLayoutCompat, unlike the ConstraintLayout under the same ID in
   * meeting_fragment. Each binding types the view after its own layout.
   */
  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final AppBarLayout feedAppBarLayout;

  @NonNull
  public final AppCompatImageView filterImageView;

  /**
   * filterImageView and filterrImageView use distinct IDs and are looked up separately, so both
   * must exist in the layout.
   */
  @NonNull
  public final AppCompatImageView filterrImageView;

  @NonNull
  public final AppCompatImageView newPostImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  private MeetingMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat fakeToolbar, @NonNull AppBarLayout feedAppBarLayout,
      @NonNull AppCompatImageView filterImageView, @NonNull AppCompatImageView filterrImageView,
      @NonNull AppCompatImageView newPostImageView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView toolbarTitleTextView) {
    // Only bind calls this, once all eight views are found.
    this.rootView = rootView;
    this.fakeToolbar = fakeToolbar;
    this.feedAppBarLayout = feedAppBarLayout;
    this.filterImageView = filterImageView;
    this.filterrImageView = filterrImageView;
    this.newPostImageView = newPostImageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only informs layout params; attaching happens in the addView step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.meeting_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the same root that was attached, if attaching was asked for.
    return bind(root);
  }

  @NonNull
  public static MeetingMainFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so the error path reports the exact view that was
      // absent.
      id = R.id.fakeToolbar;
      LinearLayoutCompat fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.feedAppBarLayout;
      AppBarLayout feedAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedAppBarLayout == null) {
        break missingId;
      }

      id = R.id.filterImageView;
      AppCompatImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.filterrImageView;
      AppCompatImageView filterrImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterrImageView == null) {
        break missingId;
      }

      id = R.id.newPostImageView;
      AppCompatImageView newPostImageView = ViewBindings.findChildViewById(rootView, id);
      if (newPostImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Uses the same ID, recycler_view, as meeting_fragment and stores the view under the field
      // name recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MeetingMainFragmentBinding((ConstraintLayout) rootView, fakeToolbar,
          feedAppBarLayout, filterImageView, filterrImageView, newPostImageView, progressBar,
          recyclerView, toolbarTitleTextView);
    }
    // Example: if newPostImageView is missing, the first four lookups succeed, id is
    // R.id.newPostImageView, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
