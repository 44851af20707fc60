// Local replacement of the card-stack-view library (com.yuyakaido.android.cardstackview) for this build.
package com.yuyakaido.android.cardstackview;

/** The way a card leaves (or, for a rewind, comes back into) the stack. */
public enum Direction {
    Left, Right, Top, Bottom
}
