/*
 * Binds the views of the fragment_inst_filter layout to typed fields. `inflate` creates the view
 * tree and passes the root to `bind`. `bind` finds seven child views, two of them by underscored
 * ids (`filters_preview`, `filters_recycler`) that are stored in camel-case fields. It then
 * constructs the object or throws, naming the first id not found. The root is cast to
 * `ConstraintLayout` rather than looked up.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * All public fields are final, set once by the private constructor, and hold views that `bind` has
 * already checked for null.
 */
public final class FragmentInstFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final ImageView filtersPreview;

  @NonNull
  public final RecyclerView filtersRecycler;

  @NonNull
  public final AppCompatImageView saveImageView;

  @NonNull
  public final ProgressBar savingProgressBar;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  /**
   * Private, so `bind` is the only path to an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private FragmentInstFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull LinearLayoutCompat fakeToolbar,
      @NonNull ImageView filtersPreview, @NonNull RecyclerView filtersRecycler,
      @NonNull AppCompatImageView saveImageView, @NonNull ProgressBar savingProgressBar,
      @NonNull MaterialTextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.fakeToolbar = fakeToolbar;
    this.filtersPreview = filtersPreview;
    this.filtersRecycler = filtersRecycler;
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
  public static FragmentInstFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off so the call returns the inflated root, not the parent. The parent,
    // if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_inst_filter, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Breaking out of this labeled block jumps past the constructor to the error code, with `id`
    // still holding the lookup that failed.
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

      // The id uses underscores, while the field is named `filtersPreview`. Renaming either side
      // means changing this lookup to match.
      id = R.id.filters_preview;
      ImageView filtersPreview = ViewBindings.findChildViewById(rootView, id);
      if (filtersPreview == null) {
        break missingId;
      }

      id = R.id.filters_recycler;
      RecyclerView filtersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecycler == null) {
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

      // This is reached only when all seven views were found. A non-`ConstraintLayout` root fails
      // with `ClassCastException` here.
      return new FragmentInstFilterBinding((ConstraintLayout) rootView, closeImageView, fakeToolbar,
          filtersPreview, filtersRecycler, saveImageView, savingProgressBar, toolbarTitleTextView);
    }
    // The numeric id is resolved to its resource name for the message. For example, if
    // `savingProgressBar` is absent, five lookups pass, and the exception names
    // `R.id.savingProgressBar`. Any later view that is also missing goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
