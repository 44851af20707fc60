// Local replacement of the card-stack-view library (com.yuyakaido.android.cardstackview) for this build.
package com.yuyakaido.android.cardstackview;

import android.view.View;

/** Told by CardStackLayoutManager about the top card. */
public interface CardStackListener {
    /** The top card is moving towards direction; ratio runs from 0 to 1 (1 = far enough to swipe). */
    void onCardDragging(Direction direction, float ratio);

    /** The top card has left; the layout manager's top position already points past it. */
    void onCardSwiped(Direction direction);

    void onCardRewound();

    /** The user let go of the top card before it went far enough. */
    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
