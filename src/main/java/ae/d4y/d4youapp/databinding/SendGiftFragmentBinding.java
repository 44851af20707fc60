/*
 * Binds the send_gift_fragment layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up the gift recycler and the included toolbar by id and builds the
 * object, or throws if either is absent.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SendGiftFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView giftsCompositeRecycler;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  private SendGiftFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView giftsCompositeRecycler, @NonNull IncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.giftsCompositeRecycler = giftsCompositeRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SendGiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // still returning the root itself; attaching is done by hand below.
    View root = inflater.inflate(R.layout.send_gift_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendGiftFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.giftsCompositeRecycler;
      RecyclerView giftsCompositeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (giftsCompositeRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and passed to IncludeToolbarBinding.bind, so its
      // inner views are reached through the toolbar field.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new SendGiftFragmentBinding((LinearLayoutCompat) rootView, giftsCompositeRecycler,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
