/*
 * Binds the views of the flea_market_details_fragment layout to typed, non-null fields, so callers
 * can reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root to bind directly.
 * bind looks up each required child by id in a fixed order and builds the binding only when every
 * one is found. The first absent id stops the lookups and is reported by its resource name in a
 * NullPointerException.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.FlopiProgressButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FleaMarketDetailsFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final AppCompatImageView layoutManagerImageView;

  @NonNull
  public final AppCompatImageView mainImage;

  @NonNull
  public final AppCompatImageView moreImageView;

  @NonNull
  public final FlopiProgressButton nextButton;

  @NonNull
  public final MaterialButton phoneNumber;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  @NonNull
  public final MaterialButton writeButton;

  /**
   * Private, so the only way to get an instance is bind, which passes in views it has already
   * checked for null.
   */
  private FleaMarketDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull TextView description,
      @NonNull LinearLayoutCompat fakeToolbar, @NonNull AppCompatImageView layoutManagerImageView,
      @NonNull AppCompatImageView mainImage, @NonNull AppCompatImageView moreImageView,
      @NonNull FlopiProgressButton nextButton, @NonNull MaterialButton phoneNumber,
      @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull MaterialTextView toolbarTitleTextView, @NonNull MaterialButton writeButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.description = description;
    this.fakeToolbar = fakeToolbar;
    this.layoutManagerImageView = layoutManagerImageView;
    this.mainImage = mainImage;
    this.moreImageView = moreImageView;
    this.nextButton = nextButton;
    this.phoneNumber = phoneNumber;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.writeButton = writeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleaMarketDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleaMarketDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. Inflating with
    // true would return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.flea_market_details_fragment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleaMarketDetailsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception below.
    missingId: {
      id = R.id.closeImageView;
      // findChildViewById returns null when no child of rootView carries the id, which is what
      // each null check tests.
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      LinearLayoutCompat fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.layoutManagerImageView;
      AppCompatImageView layoutManagerImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutManagerImageView == null) {
        break missingId;
      }

      id = R.id.mainImage;
      AppCompatImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.moreImageView;
      AppCompatImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      FlopiProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      MaterialButton phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.writeButton;
      MaterialButton writeButton = ViewBindings.findChildViewById(rootView, id);
      if (writeButton == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout fails here with a
      // ClassCastException even when all children are found.
      return new FleaMarketDetailsFragmentBinding((ConstraintLayout) rootView, closeImageView,
          description, fakeToolbar, layoutManagerImageView, mainImage, moreImageView, nextButton,
          phoneNumber, recyclerView, title, toolbarTitleTextView, writeButton);
    }
    // Turns the numeric id into its full resource name. For example, a missing description view
    // gives a name ending in id/description.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so callers never hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
