/*
 * Binds the include_profile_avatar layout: a ViewPager2 and two AppCompatImageViews under a
 * ConstraintLayout root. Both inflate overloads inflate detached, optionally add the view to the
 * parent, and call bind. bind finds the three children in a fixed order and fails on the first one
 * missing.
 */
package ae.d4y.d4youapp.databinding;

import ae.d4y.d4youapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class IncludeProfileAvatarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as ViewPager2, so callers supply a RecyclerView.Adapter and page through its items.
     */
    @NonNull
    public final ViewPager2 photoRecycler;

    @NonNull
    public final AppCompatImageView profileAvatarBgPhotoGradient;

    @NonNull
    public final AppCompatImageView profileAvatarBgPhotoGradientTop;

    /**
     * Reached only through bind, after all three children are found.
     */
    private IncludeProfileAvatarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 photoRecycler,
            @NonNull AppCompatImageView profileAvatarBgPhotoGradient,
            @NonNull AppCompatImageView profileAvatarBgPhotoGradientTop) {
        this.rootView = rootView;
        this.photoRecycler = photoRecycler;
        this.profileAvatarBgPhotoGradient = profileAvatarBgPhotoGradient;
        this.profileAvatarBgPhotoGradientTop = profileAvatarBgPhotoGradientTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeProfileAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeProfileAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides LayoutParams. attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.include_profile_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeProfileAvatarBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        // A failed lookup breaks with id set to that child, and success returns inside, so the
        // throw runs only on failure.
        missingId: {
            id = R.id.photoRecycler;
            ViewPager2 photoRecycler = ViewBindings.findChildViewById(rootView, id);
            if (photoRecycler == null) {
                break missingId;
            }

            id = R.id.profileAvatarBgPhotoGradient;
            // Assigning the generic result casts it, so a view with this ID but another type
            // throws ClassCastException.
            AppCompatImageView profileAvatarBgPhotoGradient = ViewBindings
                    .findChildViewById(rootView, id);
            if (profileAvatarBgPhotoGradient == null) {
                break missingId;
            }

            id = R.id.profileAvatarBgPhotoGradientTop;
            AppCompatImageView profileAvatarBgPhotoGradientTop = ViewBindings
                    .findChildViewById(rootView, id);
            if (profileAvatarBgPhotoGradientTop == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new IncludeProfileAvatarBinding((ConstraintLayout) rootView, photoRecycler,
                    profileAvatarBgPhotoGradient, profileAvatarBgPhotoGradientTop);
        }
        // Example: if photoRecycler is found but profileAvatarBgPhotoGradient is not, the message
        // names profileAvatarBgPhotoGradient, and the Top view is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
