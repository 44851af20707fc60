/*
 * Binds the invite_fragment layout: a ConstraintLayout root holding several plain views and two
 * nested layouts, each wrapped in its own binding. Bind resolves the plain views by id. For each
 * nested container, it finds that view and hands it to the nested layout's own bind, so one call
 * yields a small tree of bindings. An instance exists only if every lookup here and in both nested
 * binds succeeded.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class InviteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  /**
   * A full binding rather than a View. The nested layout's children are reached through its
   * fields, and its root through its getRoot().
   */
  @NonNull
  public final InviteHistoryFragmentBinding historyDataContainer;

  @NonNull
  public final Button itemLoaderErrorButton;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final ImageView noConnectionImage;

  @NonNull
  public final ProgressBar progress;

  /**
   * Not a separate view: bind sets it to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Like historyDataContainer, a nested binding, built by InviteSingleFragmentBinding.bind from
   * the view found under this id.
   */
  @NonNull
  public final InviteSingleFragmentBinding singleDataContainer;

  private InviteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorContainer,
      @NonNull InviteHistoryFragmentBinding historyDataContainer,
      @NonNull Button itemLoaderErrorButton, @NonNull MaterialTextView message,
      @NonNull ImageView noConnectionImage, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull InviteSingleFragmentBinding singleDataContainer) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.historyDataContainer = historyDataContainer;
    this.itemLoaderErrorButton = itemLoaderErrorButton;
    this.message = message;
    this.noConnectionImage = noConnectionImage;
    this.progress = progress;
    this.rootConstraintLayout = rootConstraintLayout;
    this.singleDataContainer = singleDataContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens separately, so bind receives
    // the ConstraintLayout root itself and not the parent.
    View root = inflater.inflate(R.layout.invite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.historyDataContainer;
      // Looked up as a plain View because the nested bind checks its type, casting it to
      // NestedScrollView.
      View historyDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyDataContainer == null) {
        break missingId;
      }
      // A failure inside the nested bind is not caught here. It throws its own exception naming
      // the missing id from the history layout, and the lookups below never run.
      InviteHistoryFragmentBinding binding_historyDataContainer = InviteHistoryFragmentBinding.bind(historyDataContainer);

      id = R.id.itemLoaderErrorButton;
      Button itemLoaderErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (itemLoaderErrorButton == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.noConnectionImage;
      ImageView noConnectionImage = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reuses the root without a lookup, so id is not updated and this step cannot break out of
      // the block.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.singleDataContainer;
      View singleDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleDataContainer == null) {
        break missingId;
      }
      // Same pattern as the history container, but the nested bind casts the view to ScrollView,
      // so the view under this id must be of that type.
      InviteSingleFragmentBinding binding_singleDataContainer = InviteSingleFragmentBinding.bind(singleDataContainer);

      return new InviteFragmentBinding((ConstraintLayout) rootView, errorContainer,
          binding_historyDataContainer, itemLoaderErrorButton, message, noConnectionImage, progress,
          rootConstraintLayout, binding_singleDataContainer);
    }
    // Only ids looked up directly in this method reach here; for example, a missing progress view
    // yields a message ending in ":id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
