// Local replacement of the PhotoView library (com.github.chrisbanes.photoview) for this build.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fits its picture in the middle and lets the user zoom it with two fingers
 * (up to four times), move it with one, and go back to the fitted picture with a double tap.
 */
public class PhotoView extends AppCompatImageView {
    /**
     * The zoom ceiling is fixed at 4 here. The library's PhotoView has a default maximum scale of
     * 3 that callers can change.
     */
    private static final float MAX_ZOOM = 4f;

    private final Matrix fit = new Matrix();
    private final Matrix zoom = new Matrix();
    private final Matrix shown = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom.getValues(values);
                float current = values[Matrix.MSCALE_X];
                float target = Math.max(1f, Math.min(MAX_ZOOM, current * detector.getScaleFactor()));
                zoom.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                show();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning here is not bounded. The library's PhotoView keeps the picture against
                // the view's edges while dragging.
                zoom.postTranslate(-dx, -dy);
                show();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap here always goes back to the fitted picture. The library's
                // PhotoView steps through its medium and maximum scales before returning.
                zoom.reset();
                show();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called by the ImageView constructor too, before this class's fields exist.
        if (zoom != null) {
            zoom.reset();
            fitPicture();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitPicture();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        return true;
    }

    private void fitPicture() {
        Drawable drawable = getDrawable();
        fit.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            fit.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        show();
    }

    private void show() {
        shown.set(fit);
        shown.postConcat(zoom);
        setImageMatrix(shown);
    }
}
