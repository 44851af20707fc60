/*
 * Binds the profile_photo_fragment layout into typed fields. These cover a ConstraintLayout root,
 * six numbered sets of FrameLayout, image view and delete image view, two labels, a main image
 * view, a plain View field and an included toolbar layout. Construction runs from inflate to bind
 * to the private constructor. bind resolves every id under the root, wraps the fakeToolbar include
 * in its own binding, and throws on the first id it cannot find. The numbered fields are separate
 * lookups with no array or index, so code that treats the six slots alike must name each field
 * itself.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds only final references set once by the constructor, so the exposed views stay fixed for the
 * life of the instance.
 */
public final class ProfilePhotoFragmentBinding implements ViewBinding {
  /**
   * Not looked up by id; it is the view given to bind, cast to ConstraintLayout, which throws
   * ClassCastException for a root of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first of six FrameLayouts suffixed 1 to 6. Each suffix matches the same-numbered
   * additionalPhotoImageView and deletePhotoButton fields only by name; nothing in this class
   * links them.
   */
  @NonNull
  public final FrameLayout additionalPhoto1;

  @NonNull
  public final FrameLayout additionalPhoto2;

  @NonNull
  public final FrameLayout additionalPhoto3;

  @NonNull
  public final FrameLayout additionalPhoto4;

  @NonNull
  public final FrameLayout additionalPhoto5;

  @NonNull
  public final FrameLayout additionalPhoto6;

  @NonNull
  public final AppCompatImageView additionalPhotoImageView1;

  @NonNull
  public final AppCompatImageView additionalPhotoImageView2;

  @NonNull
  public final AppCompatImageView additionalPhotoImageView3;

  @NonNull
  public final AppCompatImageView additionalPhotoImageView4;

  @NonNull
  public final AppCompatImageView additionalPhotoImageView5;

  @NonNull
  public final AppCompatImageView additionalPhotoImageView6;

  @NonNull
  public final MaterialTextView additionalPhotoLabel;

  /**
   * The deletePhotoButton fields are image views, not Button widgets, so any click handling is
   * attached to them as to any View.
   */
  @NonNull
  public final AppCompatImageView deletePhotoButton1;

  @NonNull
  public final AppCompatImageView deletePhotoButton2;

  @NonNull
  public final AppCompatImageView deletePhotoButton3;

  @NonNull
  public final AppCompatImageView deletePhotoButton4;

  @NonNull
  public final AppCompatImageView deletePhotoButton5;

  @NonNull
  public final AppCompatImageView deletePhotoButton6;

  /**
   * A nested binding for an included layout, not a View; its root is the child with this id, and
   * the views inside are reached through its fields.
   */
  @NonNull
  public final IncludeToolbarBinding fakeToolbar;

  /**
   * Typed as plain View, so bind accepts a widget of any type with this id.
   */
  @NonNull
  public final View mainPhotoClickArea;

  @NonNull
  public final AppCompatImageView mainPhotoImageView;

  @NonNull
  public final MaterialTextView mainPhotoLabel;

  /**
   * Private, so instances come only from bind after every view has been found; the body just
   * stores the references.
   */
  private ProfilePhotoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout additionalPhoto1, @NonNull FrameLayout additionalPhoto2,
      @NonNull FrameLayout additionalPhoto3, @NonNull FrameLayout additionalPhoto4,
      @NonNull FrameLayout additionalPhoto5, @NonNull FrameLayout additionalPhoto6,
      @NonNull AppCompatImageView additionalPhotoImageView1,
      @NonNull AppCompatImageView additionalPhotoImageView2,
      @NonNull AppCompatImageView additionalPhotoImageView3,
      @NonNull AppCompatImageView additionalPhotoImageView4,
      @NonNull AppCompatImageView additionalPhotoImageView5,
      @NonNull AppCompatImageView additionalPhotoImageView6,
      @NonNull MaterialTextView additionalPhotoLabel,
      @NonNull AppCompatImageView deletePhotoButton1,
      @NonNull AppCompatImageView deletePhotoButton2,
      @NonNull AppCompatImageView deletePhotoButton3,
      @NonNull AppCompatImageView deletePhotoButton4,
      @NonNull AppCompatImageView deletePhotoButton5,
      @NonNull AppCompatImageView deletePhotoButton6, @NonNull IncludeToolbarBinding fakeToolbar,
      @NonNull View mainPhotoClickArea, @NonNull AppCompatImageView mainPhotoImageView,
      @NonNull MaterialTextView mainPhotoLabel) {
    this.rootView = rootView;
    this.additionalPhoto1 = additionalPhoto1;
    this.additionalPhoto2 = additionalPhoto2;
    this.additionalPhoto3 = additionalPhoto3;
    this.additionalPhoto4 = additionalPhoto4;
    this.additionalPhoto5 = additionalPhoto5;
    this.additionalPhoto6 = additionalPhoto6;
    this.additionalPhotoImageView1 = additionalPhotoImageView1;
    this.additionalPhotoImageView2 = additionalPhotoImageView2;
    this.additionalPhotoImageView3 = additionalPhotoImageView3;
    this.additionalPhotoImageView4 = additionalPhotoImageView4;
    this.additionalPhotoImageView5 = additionalPhotoImageView5;
    this.additionalPhotoImageView6 = additionalPhotoImageView6;
    this.additionalPhotoLabel = additionalPhotoLabel;
    this.deletePhotoButton1 = deletePhotoButton1;
    this.deletePhotoButton2 = deletePhotoButton2;
    this.deletePhotoButton3 = deletePhotoButton3;
    this.deletePhotoButton4 = deletePhotoButton4;
    this.deletePhotoButton5 = deletePhotoButton5;
    this.deletePhotoButton6 = deletePhotoButton6;
    this.fakeToolbar = fakeToolbar;
    this.mainPhotoClickArea = mainPhotoClickArea;
    this.mainPhotoImageView = mainPhotoImageView;
    this.mainPhotoLabel = mainPhotoLabel;
  }

  /**
   * Returns the view passed to bind, which contains every other view field of this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not resolved against a
   * container.
   */
  @NonNull
  public static ProfilePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params; the view is not
    // added here.
    View root = inflater.inflate(R.layout.profile_photo_fragment, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws with the view already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up all required ids in a fixed order and returns a complete binding or throws; it never
   * returns null and never returns a binding with an unset field.
   */
  @NonNull
  public static ProfilePhotoFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each failed lookup jumps past the return to the throw below with id still holding the failed
    // id. Example: if all six frames are found but additionalPhotoImageView3 is not, id equals
    // R.id.additionalPhotoImageView3 at the throw, and the later ids are never checked.
    missingId: {
      id = R.id.additionalPhoto1;
      // findChildViewById returns null when no view under rootView has the id. The assignment
      // casts to FrameLayout, so a view of another type throws ClassCastException instead of
      // taking the break.
      FrameLayout additionalPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhoto1 == null) {
        break missingId;
      }

      id = R.id.additionalPhoto2;
      FrameLayout additionalPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhoto2 == null) {
        break missingId;
      }

      id = R.id.additionalPhoto3;
      FrameLayout additionalPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhoto3 == null) {
        break missingId;
      }

      id = R.id.additionalPhoto4;
      FrameLayout additionalPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhoto4 == null) {
        break missingId;
      }

      id = R.id.additionalPhoto5;
      FrameLayout additionalPhoto5 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhoto5 == null) {
        break missingId;
      }

      id = R.id.additionalPhoto6;
      FrameLayout additionalPhoto6 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhoto6 == null) {
        break missingId;
      }

      id = R.id.additionalPhotoImageView1;
      AppCompatImageView additionalPhotoImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotoImageView1 == null) {
        break missingId;
      }

      id = R.id.additionalPhotoImageView2;
      AppCompatImageView additionalPhotoImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotoImageView2 == null) {
        break missingId;
      }

      id = R.id.additionalPhotoImageView3;
      AppCompatImageView additionalPhotoImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotoImageView3 == null) {
        break missingId;
      }

      id = R.id.additionalPhotoImageView4;
      AppCompatImageView additionalPhotoImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotoImageView4 == null) {
        break missingId;
      }

      id = R.id.additionalPhotoImageView5;
      AppCompatImageView additionalPhotoImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotoImageView5 == null) {
        break missingId;
      }

      id = R.id.additionalPhotoImageView6;
      AppCompatImageView additionalPhotoImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotoImageView6 == null) {
        break missingId;
      }

      id = R.id.additionalPhotoLabel;
      MaterialTextView additionalPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhotoLabel == null) {
        break missingId;
      }

      id = R.id.deletePhotoButton1;
      AppCompatImageView deletePhotoButton1 = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton1 == null) {
        break missingId;
      }

      id = R.id.deletePhotoButton2;
      AppCompatImageView deletePhotoButton2 = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton2 == null) {
        break missingId;
      }

      id = R.id.deletePhotoButton3;
      AppCompatImageView deletePhotoButton3 = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton3 == null) {
        break missingId;
      }

      id = R.id.deletePhotoButton4;
      AppCompatImageView deletePhotoButton4 = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton4 == null) {
        break missingId;
      }

      id = R.id.deletePhotoButton5;
      AppCompatImageView deletePhotoButton5 = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton5 == null) {
        break missingId;
      }

      id = R.id.deletePhotoButton6;
      AppCompatImageView deletePhotoButton6 = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton6 == null) {
        break missingId;
      }

      id = R.id.fakeToolbar;
      View fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own ids, so a view missing inside it throws
      // from that call, not from this method's message.
      IncludeToolbarBinding binding_fakeToolbar = IncludeToolbarBinding.bind(fakeToolbar);

      id = R.id.mainPhotoClickArea;
      View mainPhotoClickArea = ViewBindings.findChildViewById(rootView, id);
      if (mainPhotoClickArea == null) {
        break missingId;
      }

      id = R.id.mainPhotoImageView;
      AppCompatImageView mainPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainPhotoImageView == null) {
        break missingId;
      }

      id = R.id.mainPhotoLabel;
      MaterialTextView mainPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainPhotoLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new ProfilePhotoFragmentBinding((ConstraintLayout) rootView, additionalPhoto1,
          additionalPhoto2, additionalPhoto3, additionalPhoto4, additionalPhoto5, additionalPhoto6,
          additionalPhotoImageView1, additionalPhotoImageView2, additionalPhotoImageView3,
          additionalPhotoImageView4, additionalPhotoImageView5, additionalPhotoImageView6,
          additionalPhotoLabel, deletePhotoButton1, deletePhotoButton2, deletePhotoButton3,
          deletePhotoButton4, deletePhotoButton5, deletePhotoButton6, binding_fakeToolbar,
          mainPhotoClickArea, mainPhotoImageView, mainPhotoLabel);
    }
    // getResourceName returns the package:type/entry form of the id; an id unknown to these
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, in line with the @NonNull contract of
    // the field it would have filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
