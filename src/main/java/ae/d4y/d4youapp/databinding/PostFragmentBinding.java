/*
 * Exposes the post_fragment layout's comment button, comment input, comments list, toolbar and
 * comment row as typed fields on a ConstraintLayout root. inflate builds the view tree from the
 * layout and passes the root to bind. bind looks up the five children by id in field order and
 * wraps the included toolbar in its own binding. It then either returns a fully populated instance
 * or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addCommentButton;

  @NonNull
  public final AppCompatEditText commentEditText;

  @NonNull
  public final RecyclerView commentsRecycler;

  /**
   * This is the binding of the included toolbar layout, not a raw view, so its children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final LinearLayoutCompat userCommentLayout;

  private PostFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addCommentButton, @NonNull AppCompatEditText commentEditText,
      @NonNull RecyclerView commentsRecycler, @NonNull IncludeToolbarBinding toolbar,
      @NonNull LinearLayoutCompat userCommentLayout) {
    this.rootView = rootView;
    this.addCommentButton = addCommentButton;
    this.commentEditText = commentEditText;
    this.commentsRecycler = commentsRecycler;
    this.toolbar = toolbar;
    this.userCommentLayout = userCommentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent only supplies layout params; the optional attach happens
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.post_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addCommentButton;
      AppCompatImageView addCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      AppCompatEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentsRecycler;
      RecyclerView commentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then handed to IncludeToolbarBinding.bind; if
      // that call throws, the lookup for userCommentLayout never runs.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      id = R.id.userCommentLayout;
      LinearLayoutCompat userCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCommentLayout == null) {
        break missingId;
      }

      return new PostFragmentBinding((ConstraintLayout) rootView, addCommentButton, commentEditText,
          commentsRecycler, binding_toolbar, userCommentLayout);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // for example one ending in :id/commentsRecycler when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
