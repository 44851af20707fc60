/*
 * Holds typed references to the nine children of the include_credits_popularity layout: three
 * CardViews and six MaterialTextViews under a ConstraintLayout root. Both inflate overloads end in
 * bind, and bind can also be called on a view inflated elsewhere, such as an included layout. bind
 * finds every child before it calls the constructor, so any instance that is returned has all nine
 * fields set.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class IncludeCreditsPopularityBinding implements ViewBinding {
    /**
     * The outer ConstraintLayout. It is private and reached only through getRoot, while the child
     * views are public final fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView afikRoot;

    @NonNull
    public final MaterialTextView creditsLabel;

    @NonNull
    public final MaterialTextView creditsTextView;

    @NonNull
    public final MaterialTextView friendLabel;

    @NonNull
    public final CardView friendRoot;

    @NonNull
    public final MaterialTextView friendTextView;

    @NonNull
    public final MaterialTextView subLabel;

    @NonNull
    public final CardView subRoot;

    @NonNull
    public final MaterialTextView subTextView;

    /**
     * Private, so the only way to get an instance is through bind, which passes in only views it
     * has already found.
     */
    private IncludeCreditsPopularityBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView afikRoot, @NonNull MaterialTextView creditsLabel,
            @NonNull MaterialTextView creditsTextView, @NonNull MaterialTextView friendLabel,
            @NonNull CardView friendRoot, @NonNull MaterialTextView friendTextView,
            @NonNull MaterialTextView subLabel, @NonNull CardView subRoot,
            @NonNull MaterialTextView subTextView) {
        this.rootView = rootView;
        this.afikRoot = afikRoot;
        this.creditsLabel = creditsLabel;
        this.creditsTextView = creditsTextView;
        this.friendLabel = friendLabel;
        this.friendRoot = friendRoot;
        this.friendTextView = friendTextView;
        this.subLabel = subLabel;
        this.subRoot = subRoot;
        this.subTextView = subTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no container to build LayoutParams from,
     * and the view is returned detached.
     */
    @NonNull
    public static IncludeCreditsPopularityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCreditsPopularityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's LayoutParams can be built, and attaching is done
        // by hand so the inflated view, not the parent, is what gets bound. If attachToParent is
        // true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.include_credits_popularity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCreditsPopularityBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        // Each break leaves id holding the child that was not found. On success the method returns
        // inside the block, so the code after it runs only on failure.
        missingId: {
            id = R.id.afikRoot;
            // The generic return is cast to the declared type, so a child with this ID but a
            // different widget class throws ClassCastException rather than breaking out.
            CardView afikRoot = ViewBindings.findChildViewById(rootView, id);
            if (afikRoot == null) {
                break missingId;
            }

            id = R.id.creditsLabel;
            MaterialTextView creditsLabel = ViewBindings.findChildViewById(rootView, id);
            if (creditsLabel == null) {
                break missingId;
            }

            id = R.id.creditsTextView;
            MaterialTextView creditsTextView = ViewBindings.findChildViewById(rootView, id);
            if (creditsTextView == null) {
                break missingId;
            }

            id = R.id.friendLabel;
            MaterialTextView friendLabel = ViewBindings.findChildViewById(rootView, id);
            if (friendLabel == null) {
                break missingId;
            }

            id = R.id.friendRoot;
            CardView friendRoot = ViewBindings.findChildViewById(rootView, id);
            if (friendRoot == null) {
                break missingId;
            }

            id = R.id.friendTextView;
            MaterialTextView friendTextView = ViewBindings.findChildViewById(rootView, id);
            if (friendTextView == null) {
                break missingId;
            }

            id = R.id.subLabel;
            MaterialTextView subLabel = ViewBindings.findChildViewById(rootView, id);
            if (subLabel == null) {
                break missingId;
            }

            id = R.id.subRoot;
            CardView subRoot = ViewBindings.findChildViewById(rootView, id);
            if (subRoot == null) {
                break missingId;
            }

            id = R.id.subTextView;
            MaterialTextView subTextView = ViewBindings.findChildViewById(rootView, id);
            if (subTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, for example when
            // bind is given another layout's root.
            return new IncludeCreditsPopularityBinding((ConstraintLayout) rootView, afikRoot,
                    creditsLabel, creditsTextView, friendLabel, friendRoot, friendTextView, subLabel,
                    subRoot, subTextView);
        }
        // Example: if afikRoot is found but creditsLabel is not, id is R.id.creditsLabel, and the
        // message ends with its resource name in package:id/creditsLabel form. Only the first
        // missing child is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
