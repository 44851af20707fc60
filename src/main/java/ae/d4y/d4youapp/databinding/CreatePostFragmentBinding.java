/*
 * Wraps the views of the create_post_fragment layout, whose root is a ConstraintLayout, in typed
 * public fields. The inflate overloads create the layout and always pass its root to bind. Bind
 * finds the eleven child views by ID in a fixed order and builds the binding only if every lookup
 * succeeds. On the first missing ID it throws a NullPointerException naming that resource, so a
 * returned binding has every field set.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, directly or through inflate; every view field is public and final
 * and is assigned once in the private constructor.
 */
public final class CreatePostFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addPhotoButton;

  @NonNull
  public final MaterialButton addVideoButton;

  @NonNull
  public final SwitchMaterial allowCommentsSwitch;

  @NonNull
  public final LinearLayout attention;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final AppCompatEditText postContentEditText;

  @NonNull
  public final AppCompatImageView saveImageView;

  @NonNull
  public final ProgressBar savingProgressBar;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  /**
   * Arguments arrive in the order bind passes them; same-typed pairs such as addPhotoButton and
   * addVideoButton, or closeImageView and saveImageView, would compile if swapped yet land in the
   * wrong fields.
   */
  private CreatePostFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addPhotoButton, @NonNull MaterialButton addVideoButton,
      @NonNull SwitchMaterial allowCommentsSwitch, @NonNull LinearLayout attention,
      @NonNull AppCompatImageView closeImageView, @NonNull RecyclerView contentRecycler,
      @NonNull LinearLayoutCompat fakeToolbar, @NonNull AppCompatEditText postContentEditText,
      @NonNull AppCompatImageView saveImageView, @NonNull ProgressBar savingProgressBar,
      @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.addVideoButton = addVideoButton;
    this.allowCommentsSwitch = allowCommentsSwitch;
    this.attention = attention;
    this.closeImageView = closeImageView;
    this.contentRecycler = contentRecycler;
    this.fakeToolbar = fakeToolbar;
    this.postContentEditText = postContentEditText;
    this.saveImageView = saveImageView;
    this.savingProgressBar = savingProgressBar;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root instead of parent, while
    // parent still supplies layout params for it; bind relies on getting that root.
    View root = inflater.inflate(R.layout.create_post_fragment, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePostFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup below breaks out of this labelled block to the throw. For example,
    // with savingProgressBar missing, the nine lookups before it succeed, id holds
    // R.id.savingProgressBar, and the exception names it.
    missingId: {
      id = R.id.addPhotoButton;
      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself, and returns
      // null when no view has the ID.
      MaterialButton addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.addVideoButton;
      MaterialButton addVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (addVideoButton == null) {
        break missingId;
      }

      // The switch's ID here is allowCommentsSwitch, so this layout does not share the
      // allow_comments_switch ID used by create_meeting_fragment.
      id = R.id.allowCommentsSwitch;
      SwitchMaterial allowCommentsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowCommentsSwitch == null) {
        break missingId;
      }

      id = R.id.attention;
      LinearLayout attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.contentRecycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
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

      id = R.id.savingProgressBar;
      ProgressBar savingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (savingProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind must
      // receive this layout's root.
      return new CreatePostFragmentBinding((ConstraintLayout) rootView, addPhotoButton,
          addVideoButton, allowCommentsSwitch, attention, closeImageView, contentRecycler,
          fakeToolbar, postContentEditText, saveImageView, savingProgressBar, toolbarTitleTextView);
    }
    // getResourceName turns the last assigned id into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
