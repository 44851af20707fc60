// Local replacement of the holdingbutton library (com.dewarder.holdinglibrary) for this build.
package com.dewarder.holdinglibrary;

/** Told by HoldingButtonLayout as a hold starts, slides and ends. */
public interface HoldingButtonLayoutListener {
    void onBeforeExpand();

    /** The hold has started. */
    void onExpand();

    void onBeforeCollapse();

    /** The hold has ended: isCancel is true when it was slid all the way to cancel. */
    void onCollapse(boolean isCancel);

    /** How far the finger has slid towards cancelling (0..1); isCancel once it is all the way. */
    void onOffsetChanged(float offset, boolean isCancel);
}
