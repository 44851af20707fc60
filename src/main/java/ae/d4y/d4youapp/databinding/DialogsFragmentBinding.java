/*
 * Holds references to the dialogs_fragment layout: a FrameLayout root containing a RecyclerView, a
 * MaterialTextView and a ProgressBar. The inflate overloads produce the root and hand it to bind.
 * bind resolves the three children in order and throws if any is absent, so every field of a
 * returned binding is set.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class DialogsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chatsRecycler;

  @NonNull
  public final MaterialTextView noDialogsPlaceholder;

  @NonNull
  public final ProgressBar progressBar;

  private DialogsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView chatsRecycler, @NonNull MaterialTextView noDialogsPlaceholder,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.chatsRecycler = chatsRecycler;
    this.noDialogsPlaceholder = noDialogsPlaceholder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attachment is the separate addView
    // step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialogs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing chatsRecycler stops the search at once, with id still equal to R.id.chatsRecycler;
    // the two later views are not looked for.
    missingId: {
      id = R.id.chatsRecycler;
      RecyclerView chatsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatsRecycler == null) {
        break missingId;
      }

      id = R.id.noDialogsPlaceholder;
      MaterialTextView noDialogsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noDialogsPlaceholder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogsFragmentBinding((FrameLayout) rootView, chatsRecycler, noDialogsPlaceholder,
          progressBar);
    }
    // getResourceName maps the failing id back to its declared name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
