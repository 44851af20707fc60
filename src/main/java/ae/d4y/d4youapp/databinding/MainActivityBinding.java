/*
 * Gives typed, final references to the children of the main_activity layout, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind, and bind can also be called on a tree inflated elsewhere. bind resolves each required
 * child in a fixed order. It then returns a fully populated instance, or throws if any child is
 * absent, so an instance never holds a partial set of views.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;
import ae.d4y.d4youapp.view.ProgressBackground;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FloatingActionButton mainFab;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ProgressBackground registrationProgress;

  @NonNull
  public final View view;

  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull ImageButton backButton,
      @NonNull BottomNavigationView bottomNavView, @NonNull FloatingActionButton mainFab,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull ProgressBackground registrationProgress, @NonNull View view) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.backButton = backButton;
    this.bottomNavView = bottomNavView;
    this.mainFab = mainFab;
    this.navHostFragment = navHostFragment;
    this.registrationProgress = registrationProgress;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params from a container,
    // so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the result is the layout root rather than the parent,
    // while parent still supplies layout params. Passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-id message.
    ConstraintLayout activityRoot = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // if backButton exists but bottomNavView does not, the message names bottomNavView and the
    // later views go unchecked.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.main_fab;
      FloatingActionButton mainFab = ViewBindings.findChildViewById(rootView, id);
      if (mainFab == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.registrationProgress;
      ProgressBackground registrationProgress = ViewBindings.findChildViewById(rootView, id);
      if (registrationProgress == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MainActivityBinding((ConstraintLayout) rootView, activityRoot, backButton,
          bottomNavView, mainFab, navHostFragment, registrationProgress, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
