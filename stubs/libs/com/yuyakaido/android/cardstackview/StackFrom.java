// Local replacement of the card-stack-view library (com.yuyakaido.android.cardstackview) for this build.
package com.yuyakaido.android.cardstackview;

/** The side from which the cards under the top one peek out. */
public enum StackFrom {
    None, Top, Bottom
}
