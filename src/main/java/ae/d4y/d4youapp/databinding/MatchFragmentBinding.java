/*
 * Gives typed access to the views of the match_fragment layout, whose root must be a
 * CoordinatorLayout. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up ten child views by ID in a fixed order and hands them to the private constructor. If any
 * lookup fails, bind stops there and throws a NullPointerException naming that ID, so every public
 * field of a returned binding refers to a view that was found. Each call makes a new binding and
 * shares no state with other calls.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.FlopiProgressButton;
import ae.d4y.d4youapp.view.FlopiStrokeButton;
import ae.d4y.d4youapp.view.WrappedVideoPlayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MatchFragmentBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is kept private, so callers reach it only through that
   * method.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WrappedVideoPlayer bgPlayer;

  @NonNull
  public final LinearLayoutCompat emojis;

  @NonNull
  public final FlopiProgressButton flopiButton;

  @NonNull
  public final RoundedImageView imageMe;

  @NonNull
  public final RoundedImageView imageUser;

  @NonNull
  public final MaterialTextView nameMe;

  @NonNull
  public final MaterialTextView nameUser;

  @NonNull
  public final FlopiStrokeButton nextButton;

  @NonNull
  public final WrappedVideoPlayer playerMe;

  @NonNull
  public final WrappedVideoPlayer playerUser;

  private MatchFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WrappedVideoPlayer bgPlayer, @NonNull LinearLayoutCompat emojis,
      @NonNull FlopiProgressButton flopiButton, @NonNull RoundedImageView imageMe,
      @NonNull RoundedImageView imageUser, @NonNull MaterialTextView nameMe,
      @NonNull MaterialTextView nameUser, @NonNull FlopiStrokeButton nextButton,
      @NonNull WrappedVideoPlayer playerMe, @NonNull WrappedVideoPlayer playerUser) {
    // Only bind calls this private constructor, and only after every lookup has succeeded, so each
    // argument has already been checked for null.
    this.rootView = rootView;
    this.bgPlayer = bgPlayer;
    this.emojis = emojis;
    this.flopiButton = flopiButton;
    this.imageMe = imageMe;
    this.imageUser = imageUser;
    this.nameMe = nameMe;
    this.nameUser = nameUser;
    this.nextButton = nextButton;
    this.playerMe = playerMe;
    this.playerUser = playerUser;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false so the returned view is the layout root itself and not the parent; attaching, if asked
    // for, happens in the next step.
    View root = inflater.inflate(R.layout.match_fragment, parent, false);
    // With attachToParent true and a null parent, addView would be called on null, so callers
    // asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the returned binding wraps the same root that was
    // attached.
    return bind(root);
  }

  @NonNull
  public static MatchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when a check fails, it still holds the ID of
      // the view that was not found.
      id = R.id.bgPlayer;
      // findChildViewById searches below rootView and returns null when no view with that ID is
      // there. A view of the wrong type fails the assignment with ClassCastException instead of
      // taking the missing-ID path.
      WrappedVideoPlayer bgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (bgPlayer == null) {
        // Leaving the labeled block skips the remaining lookups and the constructor and jumps
        // straight to the error path after the block.
        break missingId;
      }

      id = R.id.emojis;
      LinearLayoutCompat emojis = ViewBindings.findChildViewById(rootView, id);
      if (emojis == null) {
        break missingId;
      }

      id = R.id.flopiButton;
      FlopiProgressButton flopiButton = ViewBindings.findChildViewById(rootView, id);
      if (flopiButton == null) {
        break missingId;
      }

      id = R.id.imageMe;
      RoundedImageView imageMe = ViewBindings.findChildViewById(rootView, id);
      if (imageMe == null) {
        break missingId;
      }

      id = R.id.imageUser;
      RoundedImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.nameMe;
      MaterialTextView nameMe = ViewBindings.findChildViewById(rootView, id);
      if (nameMe == null) {
        break missingId;
      }

      id = R.id.nameUser;
      MaterialTextView nameUser = ViewBindings.findChildViewById(rootView, id);
      if (nameUser == null) {
        break missingId;
      }

      id = R.id.nextButton;
      FlopiStrokeButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.playerMe;
      WrappedVideoPlayer playerMe = ViewBindings.findChildViewById(rootView, id);
      if (playerMe == null) {
        break missingId;
      }

      id = R.id.playerUser;
      WrappedVideoPlayer playerUser = ViewBindings.findChildViewById(rootView, id);
      if (playerUser == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a CoordinatorLayout.
      return new MatchFragmentBinding((CoordinatorLayout) rootView, bgPlayer, emojis, flopiButton,
          imageMe, imageUser, nameMe, nameUser, nextButton, playerMe, playerUser);
    }
    // Example: if the emojis view is absent, id still equals R.id.emojis here, and the message
    // ends in a resource name of the form package:id/emojis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
