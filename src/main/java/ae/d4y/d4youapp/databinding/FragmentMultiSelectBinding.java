/*
 * Binds the views of the fragment_multi_select layout to typed fields. Callers use `inflate`,
 * which builds the tree and passes its root to `bind`, or call `bind` on an existing root. `bind`
 * finds six child views in a fixed order. It returns a new instance only if every view is present,
 * and otherwise throws, naming the first missing id. The root is cast, not searched for, and must
 * be a `ConstraintLayout`.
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

import com.google.android.material.textview.MaterialTextView;

/**
 * Each public field is final and holds a view that `bind` checked for null before the private
 * constructor ran.
 */
public final class FragmentMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final RecyclerView multiSelectRecyclerView;

  @NonNull
  public final AppCompatImageView saveImageView;

  @NonNull
  public final ProgressBar savingProgressBar;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  /**
   * Private, so an instance exists only after `bind` has found every view.
   */
  private FragmentMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull LinearLayoutCompat fakeToolbar,
      @NonNull RecyclerView multiSelectRecyclerView, @NonNull AppCompatImageView saveImageView,
      @NonNull ProgressBar savingProgressBar, @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.fakeToolbar = fakeToolbar;
    this.multiSelectRecyclerView = multiSelectRecyclerView;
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
  public static FragmentMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root then has default layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, the inflater returns the inflated root instead of the parent, so `bind`
    // gets the right view.
    View root = inflater.inflate(R.layout.fragment_multi_select, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here, since the parent is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this block to the error code below, and `id` still holds the
    // id that was being searched.
    missingId: {
      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      LinearLayoutCompat fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.multiSelectRecyclerView;
      RecyclerView multiSelectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectRecyclerView == null) {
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

      // This is reached only when all six lookups succeeded. A root of another type throws
      // `ClassCastException` at this cast.
      return new FragmentMultiSelectBinding((ConstraintLayout) rootView, closeImageView,
          fakeToolbar, multiSelectRecyclerView, saveImageView, savingProgressBar,
          toolbarTitleTextView);
    }
    // Resolves the numeric id to a resource name for the message. For example, if
    // `multiSelectRecyclerView` is absent, two lookups pass, then the exception names
    // `R.id.multiSelectRecyclerView`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
