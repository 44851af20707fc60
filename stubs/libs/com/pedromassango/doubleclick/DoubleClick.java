// Local replacement of the doubleclick library (com.pedromassango.doubleclick) for this build.
package com.pedromassango.doubleclick;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A click listener that tells single from double taps by time: a second click within the interval
 * is a double click; a click with no second one within the interval is reported as single once the
 * interval has passed.
 */
public class DoubleClick implements View.OnClickListener {
    private static final long INTERVAL_MS = 250L;

    private final DoubleClickListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingSingle;

    public DoubleClick(DoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (pendingSingle != null) {
            handler.removeCallbacks(pendingSingle);
            pendingSingle = null;
            listener.onDoubleClick(view);
            return;
        }
        pendingSingle = () -> {
            pendingSingle = null;
            listener.onSingleClick(view);
        };
        handler.postDelayed(pendingSingle, INTERVAL_MS);
    }
}
