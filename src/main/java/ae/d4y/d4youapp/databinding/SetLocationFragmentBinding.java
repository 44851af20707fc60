/*
 * Binds the set_location_fragment layout: a ConstraintLayout root holding a LinearLayoutCompat,
 * close and save images, a title text, two locate controls (an image and an image button) and a
 * FragmentContainerView. inflate turns the layout resource into a view tree and hands its root to
 * bind. bind looks up seven children by id in field order and builds the binding only when all are
 * present. The binding holds only the container view, not any fragment placed in it.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class SetLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final LinearLayoutCompat fakeToolbar;

  @NonNull
  public final AppCompatImageView locateButton;

  @NonNull
  public final AppCompatImageButton locateMeButton;

  @NonNull
  public final AppCompatImageView saveImageView;

  @NonNull
  public final MaterialTextView toolbarTitleTextView;

  @NonNull
  public final FragmentContainerView userMapViewSelect;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private SetLocationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull LinearLayoutCompat fakeToolbar,
      @NonNull AppCompatImageView locateButton, @NonNull AppCompatImageButton locateMeButton,
      @NonNull AppCompatImageView saveImageView, @NonNull MaterialTextView toolbarTitleTextView,
      @NonNull FragmentContainerView userMapViewSelect) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.fakeToolbar = fakeToolbar;
    this.locateButton = locateButton;
    this.locateMeButton = locateMeButton;
    this.saveImageView = saveImageView;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.userMapViewSelect = userMapViewSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the branch below, so the inflated root, rather than parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.set_location_fragment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetLocationFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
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

      // A view with this id but a class other than the declared one would fail with
      // ClassCastException at the assignment, because findChildViewById returns its generic type
      // unchecked.
      id = R.id.locateButton;
      AppCompatImageView locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.locateMeButton;
      AppCompatImageButton locateMeButton = ViewBindings.findChildViewById(rootView, id);
      if (locateMeButton == null) {
        break missingId;
      }

      id = R.id.saveImageView;
      AppCompatImageView saveImageView = ViewBindings.findChildViewById(rootView, id);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTextView;
      MaterialTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all seven ids resolved.
      id = R.id.userMapViewSelect;
      FragmentContainerView userMapViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (userMapViewSelect == null) {
        break missingId;
      }

      return new SetLocationFragmentBinding((ConstraintLayout) rootView, closeImageView, fakeToolbar,
          locateButton, locateMeButton, saveImageView, toolbarTitleTextView, userMapViewSelect);
    }
    // getResourceName turns the saved int id into readable text, so the NullPointerException
    // message names the view, for example one ending in id/saveImageView when that lookup came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
