package ae.d4y.d4youapp.autovideo.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Helpers of the inline video players.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * The part (0 to 1) of the view's area that lies inside the given parent's bounds. A view that
     * is not shown, has no size or is not a descendant of the parent gives 0.
     */
    public static double visibleAreaOffset(View view, ViewParent parent) {
        if (view == null || !(parent instanceof ViewGroup) || view.getVisibility() != View.VISIBLE) {
            return 0.0;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return 0.0;
        }
        ViewGroup group = (ViewGroup) parent;
        Rect rect = new Rect(0, 0, width, height);
        try {
            group.offsetDescendantRectToMyCoords(view, rect);
        } catch (IllegalArgumentException notADescendant) {
            return 0.0;
        }
        if (!rect.intersect(0, 0, group.getWidth(), group.getHeight())) {
            return 0.0;
        }
        return (double) (rect.width() * rect.height()) / ((double) width * height);
    }
}
