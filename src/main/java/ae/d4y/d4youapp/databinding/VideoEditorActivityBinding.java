/*
 * Gives typed access to the required views of the video_editor_activity layout. Callers either
 * inflate the layout with one of the inflate overloads or wrap an already inflated tree with bind.
 * Both routes end in bind, which looks up each child by id and builds the holder only when every
 * one is found. The first id missing from the tree stops the lookups and is reported in a
 * NullPointerException, so a binding that is returned never holds a null view.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.player.GPUPlayerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoEditorActivityBinding implements ViewBinding {
  /**
   * The view passed to bind. getRoot returns it, and container refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the layout may put any view class under this id without the binding
   * changing.
   */
  @NonNull
  public final View bottom;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GPUPlayerView gpuPlayerView;

  @NonNull
  public final CheckBox muteCheckbox;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ProgressBar savingProgressBar;

  @NonNull
  public final RecyclerView videoFilters;

  @NonNull
  public final ImageView videoclipHeaderTopGradient;

  /**
   * Private, so bind is the only way to get an instance, and every field has already passed its
   * null check.
   */
  private VideoEditorActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull ConstraintLayout container, @NonNull GPUPlayerView gpuPlayerView,
      @NonNull CheckBox muteCheckbox, @NonNull ImageView playImageView,
      @NonNull ImageView saveButton, @NonNull ProgressBar savingProgressBar,
      @NonNull RecyclerView videoFilters, @NonNull ImageView videoclipHeaderTopGradient) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.container = container;
    this.gpuPlayerView = gpuPlayerView;
    this.muteCheckbox = muteCheckbox;
    this.playImageView = playImageView;
    this.saveButton = saveButton;
    this.savingProgressBar = savingProgressBar;
    this.videoFilters = videoFilters;
    this.videoclipHeaderTopGradient = videoclipHeaderTopGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEditorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEditorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params for the
    // root from the parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.video_editor_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEditorActivityBinding bind(@NonNull View rootView) {
    // A missing view records its id and leaves the block so it can be reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order, starting with bottom, so when several ids are absent only
      // the first one is reported.
      View bottom = ViewBindings.findChildViewById(rootView, R.id.bottom);
      if (bottom == null) {
        id = R.id.bottom;
        break missingId;
      }
      // The root must be a ConstraintLayout. Any other root type makes this cast throw
      // ClassCastException before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;
      GPUPlayerView gpuPlayerView = ViewBindings.findChildViewById(rootView, R.id.gpuPlayerView);
      if (gpuPlayerView == null) {
        id = R.id.gpuPlayerView;
        break missingId;
      }
      CheckBox muteCheckbox = ViewBindings.findChildViewById(rootView, R.id.muteCheckbox);
      if (muteCheckbox == null) {
        id = R.id.muteCheckbox;
        break missingId;
      }
      ImageView playImageView = ViewBindings.findChildViewById(rootView, R.id.playImageView);
      if (playImageView == null) {
        id = R.id.playImageView;
        break missingId;
      }
      ImageView saveButton = ViewBindings.findChildViewById(rootView, R.id.saveButton);
      if (saveButton == null) {
        id = R.id.saveButton;
        break missingId;
      }
      ProgressBar savingProgressBar = ViewBindings.findChildViewById(rootView, R.id.savingProgressBar);
      if (savingProgressBar == null) {
        id = R.id.savingProgressBar;
        break missingId;
      }
      RecyclerView videoFilters = ViewBindings.findChildViewById(rootView, R.id.videoFilters);
      if (videoFilters == null) {
        id = R.id.videoFilters;
        break missingId;
      }
      ImageView videoclipHeaderTopGradient = ViewBindings.findChildViewById(rootView, R.id.videoclipHeaderTopGradient);
      if (videoclipHeaderTopGradient == null) {
        id = R.id.videoclipHeaderTopGradient;
        break missingId;
      }
      // Reached only after all eight lookups succeeded. The root is cast again for the rootView
      // field.
      return new VideoEditorActivityBinding((ConstraintLayout) rootView, bottom, container,
          gpuPlayerView, muteCheckbox, playImageView, saveButton, savingProgressBar, videoFilters,
          videoclipHeaderTopGradient);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
