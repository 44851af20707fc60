/*
 * Gives typed access to the two required child views of the video_fragment layout: an
 * AppCompatImageView and a media PlayerView. Both inflate overloads lead to bind. It checks
 * backImageView first and idExoPlayerVIew second, and throws a NullPointerException naming the
 * first id that is absent from the tree.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final PlayerView idExoPlayerVIew;

  /**
   * Private, so instances come only from bind, after both views were found.
   */
  private VideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImageView, @NonNull PlayerView idExoPlayerVIew) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.idExoPlayerVIew = idExoPlayerVIew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.video_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentBinding bind(@NonNull View rootView) {
    // A missing view records its id and leaves the block so it can be reported below.
    int id;
    missingId: {
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, R.id.backImageView);
      if (backImageView == null) {
        id = R.id.backImageView;
        break missingId;
      }
      PlayerView idExoPlayerVIew = ViewBindings.findChildViewById(rootView, R.id.idExoPlayerVIew);
      if (idExoPlayerVIew == null) {
        id = R.id.idExoPlayerVIew;
        break missingId;
      }
      // The cast runs only after both lookups pass. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new VideoFragmentBinding((ConstraintLayout) rootView, backImageView, idExoPlayerVIew);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
