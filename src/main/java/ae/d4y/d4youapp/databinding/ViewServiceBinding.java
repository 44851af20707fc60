/*
 * Binds the service card layout, rooted at a MaterialCardView, to typed references for its
 * background view, two image views and title text. inflate builds the tree from
 * R.layout.view_service and passes the root to bind. bind finds the four children by ID before
 * calling the private constructor. A view already inflated from this layout can go straight to
 * bind.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ViewServiceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View imageViewBackGround;

  @NonNull
  public final ImageView imageViewTitle;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final TextView title;

  private ViewServiceBinding(@NonNull MaterialCardView rootView, @NonNull View imageViewBackGround,
      @NonNull ImageView imageViewTitle, @NonNull ImageView loadImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageViewBackGround = imageViewBackGround;
    this.imageViewTitle = imageViewTitle;
    this.loadImage = loadImage;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so the result is the card root rather than the parent. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. The
    // lookup order is background, title image, load image, title.
    missingId: {
      id = R.id.imageViewBackGround;
      View imageViewBackGround = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackGround == null) {
        break missingId;
      }

      id = R.id.imageViewTitle;
      ImageView imageViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitle == null) {
        break missingId;
      }

      id = R.id.loadImage;
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewServiceBinding((MaterialCardView) rootView, imageViewBackGround, imageViewTitle,
          loadImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
