/*
 * Wraps the item_paging_city layout, whose root is itself a MaterialTextView, so no children are
 * looked up. bind casts the given view and stores it twice, as the root and as the text field.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemPagingCityBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one root view for both.
   */
  @NonNull
  public final MaterialTextView text;

  private ItemPagingCityBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagingCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagingCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.item_paging_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagingCityBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly with no id lookup, so any view that is not a MaterialTextView
    // throws ClassCastException here.
    MaterialTextView text = (MaterialTextView) rootView;

    return new ItemPagingCityBinding((MaterialTextView) rootView, text);
  }
}
