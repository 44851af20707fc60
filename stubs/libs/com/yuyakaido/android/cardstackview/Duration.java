// Local replacement of the card-stack-view library (com.yuyakaido.android.cardstackview) for this build.
package com.yuyakaido.android.cardstackview;

/** Ready-made animation lengths in milliseconds. */
public enum Duration {
    Fast(150), Normal(250), Slow(400);

    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
