/*
 * Binds the include_gifts_small layout: a RelativeLayout root holding a RecyclerView and three
 * MaterialTextViews. Both inflate overloads end in bind, which finds the four children by ID in a
 * fixed order and builds the instance only when all are present. The RecyclerView is exposed as
 * is, so setting its adapter and layout manager is up to the caller.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class IncludeGiftsSmallBinding implements ViewBinding {
    /**
     * The RelativeLayout root, exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView giftsLabel;

    @NonNull
    public final RecyclerView giftsRecycler;

    @NonNull
    public final MaterialTextView giftsTextView;

    @NonNull
    public final MaterialTextView viewAllGiftsLabel;

    /**
     * Called only from bind, with every view already found.
     */
    private IncludeGiftsSmallBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView giftsLabel, @NonNull RecyclerView giftsRecycler,
            @NonNull MaterialTextView giftsTextView, @NonNull MaterialTextView viewAllGiftsLabel) {
        this.rootView = rootView;
        this.giftsLabel = giftsLabel;
        this.giftsRecycler = giftsRecycler;
        this.giftsTextView = giftsTextView;
        this.viewAllGiftsLabel = viewAllGiftsLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeGiftsSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeGiftsSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only, and attaching is a separate step. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.include_gifts_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeGiftsSmallBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        // Each break keeps id at the missing child's ID, and success returns inside, so the lines
        // after the block handle failure only.
        missingId: {
            id = R.id.giftsLabel;
            MaterialTextView giftsLabel = ViewBindings.findChildViewById(rootView, id);
            if (giftsLabel == null) {
                break missingId;
            }

            id = R.id.giftsRecycler;
            // The assignment casts the result, so a non-RecyclerView under this ID throws
            // ClassCastException.
            RecyclerView giftsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (giftsRecycler == null) {
                break missingId;
            }

            id = R.id.giftsTextView;
            MaterialTextView giftsTextView = ViewBindings.findChildViewById(rootView, id);
            if (giftsTextView == null) {
                break missingId;
            }

            id = R.id.viewAllGiftsLabel;
            MaterialTextView viewAllGiftsLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewAllGiftsLabel == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new IncludeGiftsSmallBinding((RelativeLayout) rootView, giftsLabel,
                    giftsRecycler, giftsTextView, viewAllGiftsLabel);
        }
        // Example: if giftsLabel and giftsRecycler are found but giftsTextView is not, the message
        // carries giftsTextView's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
