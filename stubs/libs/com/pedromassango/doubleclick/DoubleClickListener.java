// Local replacement of the doubleclick library (com.pedromassango.doubleclick) for this build.
package com.pedromassango.doubleclick;

import android.view.View;

/** Told by DoubleClick whether a view got one tap or two taps close together. */
public interface DoubleClickListener {
    void onSingleClick(View view);

    void onDoubleClick(View view);
}
