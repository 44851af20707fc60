/*
 * Binds the single image view of the fragment_multi_select_pager layout. `inflate` builds the tree
 * and passes its root to `bind`. `bind` finds the image by its underscored id and casts the root
 * to `FrameLayout`, or throws with the missing id's name.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMultiSelectPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView multiSelectPagerPic;

  /**
   * Private, so instances come only from `bind` once the image view has been found.
   */
  private FragmentMultiSelectPagerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView multiSelectPagerPic) {
    this.rootView = rootView;
    this.multiSelectPagerPic = multiSelectPagerPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiSelectPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiSelectPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so the inflated root, not the parent, reaches `bind`. Passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multi_select_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiSelectPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // With just one lookup, the break can only come from `multi_select_pager_pic` missing, so the
    // error always names that id.
    missingId: {
      id = R.id.multi_select_pager_pic;
      ImageView multiSelectPagerPic = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectPagerPic == null) {
        break missingId;
      }

      // A root that is not a `FrameLayout` throws `ClassCastException` here instead of the
      // missing-view error.
      return new FragmentMultiSelectPagerBinding((FrameLayout) rootView, multiSelectPagerPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
