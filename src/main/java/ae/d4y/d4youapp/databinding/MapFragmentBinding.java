/*
 * Binds the map_fragment layout, a ConstraintLayout holding a fragment container, a recycler, a
 * frame layout and four image buttons, to typed final fields. inflate builds the tree and passes
 * the root to bind. bind resolves the children by id in a fixed order and reuses the root itself
 * as mapRootFragment. It either returns a complete binding or throws, naming the first absent id.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton filterFab;

  @NonNull
  public final AppCompatImageButton locateMeButton;

  /**
   * Same object as rootView, because bind assigns the root itself rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout mapRootFragment;

  @NonNull
  public final FragmentContainerView userMapView;

  @NonNull
  public final FrameLayout userPagesLayout;

  @NonNull
  public final RecyclerView usersRecycler;

  @NonNull
  public final AppCompatImageButton zoomInButton;

  @NonNull
  public final AppCompatImageButton zoomOutButton;

  private MapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton filterFab, @NonNull AppCompatImageButton locateMeButton,
      @NonNull ConstraintLayout mapRootFragment, @NonNull FragmentContainerView userMapView,
      @NonNull FrameLayout userPagesLayout, @NonNull RecyclerView usersRecycler,
      @NonNull AppCompatImageButton zoomInButton, @NonNull AppCompatImageButton zoomOutButton) {
    this.rootView = rootView;
    this.filterFab = filterFab;
    this.locateMeButton = locateMeButton;
    this.mapRootFragment = mapRootFragment;
    this.userMapView = userMapView;
    this.userPagesLayout = userPagesLayout;
    this.usersRecycler = usersRecycler;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is returned detached, for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the value passed to bind is always the layout root. A true
    // attachToParent adds it through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever id is being tried, so on a break it names the failure; only the first
    // absent view in this order is reported.
    missingId: {
      id = R.id.filterFab;
      AppCompatImageButton filterFab = ViewBindings.findChildViewById(rootView, id);
      if (filterFab == null) {
        break missingId;
      }

      id = R.id.locateMeButton;
      AppCompatImageButton locateMeButton = ViewBindings.findChildViewById(rootView, id);
      if (locateMeButton == null) {
        break missingId;
      }

      // The root is cast here, after filterFab and locateMeButton are found. So a layout missing
      // filterFab reports that id even if its root is not a ConstraintLayout.
      ConstraintLayout mapRootFragment = (ConstraintLayout) rootView;

      id = R.id.userMapView;
      // Only the container view is held by this binding, not any fragment placed inside it.
      FragmentContainerView userMapView = ViewBindings.findChildViewById(rootView, id);
      if (userMapView == null) {
        break missingId;
      }

      id = R.id.userPagesLayout;
      FrameLayout userPagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPagesLayout == null) {
        break missingId;
      }

      id = R.id.usersRecycler;
      RecyclerView usersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (usersRecycler == null) {
        break missingId;
      }

      id = R.id.zoomInButton;
      AppCompatImageButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoomOutButton;
      AppCompatImageButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; it is the same object as
      // mapRootFragment.
      return new MapFragmentBinding((ConstraintLayout) rootView, filterFab, locateMeButton,
          mapRootFragment, userMapView, userPagesLayout, usersRecycler, zoomInButton,
          zoomOutButton);
    }
    // Turns the remembered id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
