// Local replacement of the card-stack-view library (com.yuyakaido.android.cardstackview) for this build.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lays the items out as a stack: the item at the top position fills the view and the next ones lie
 * under it, smaller and shifted. The top card leaves by the user's finger (an ItemTouchHelper) or
 * by swipe(); either way the top position moves on by one and the listener is told.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    /**
     * The stack is fixed at three cards here, while the library's manager takes this count from
     * setVisibleCount, whose default is also three.
     */
    private static final int VISIBLE_COUNT = 3;
    /**
     * The threshold is fixed at half the view's size in this stub, while the library lets it be
     * set with setSwipeThreshold and defaults to 0.3.
     */
    private static final float SWIPE_THRESHOLD = 0.5f;

    private final float density;
    private final CardStackListener listener;
    private int topPosition = 0;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    private StackFrom stackFrom = StackFrom.None;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    /**
     * Every direction is allowed by default in this stub, while the library defaults to
     * Direction.HORIZONTAL, so only left and right.
     */
    private List<Direction> directions = Arrays.asList(Direction.values());
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private RewindAnimationSetting rewindAnimationSetting = new RewindAnimationSetting.Builder().build();
    private ItemTouchHelper touchHelper;
    private boolean animating = false;
    private boolean rewindPending = false;
    private int appearedPosition = -1;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.listener = listener;
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setTopPosition(int topPosition) {
        this.topPosition = Math.max(0, topPosition);
        requestLayout();
    }

    /** Distance in dp between one card and the next one under it. */
    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    /** Scale of each card relative to the one above it. */
    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    /** The directions in which cards may leave the stack. */
    public void setDirections(List<Direction> directions) {
        this.directions = new ArrayList<>(directions);
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting setting) {
        this.swipeAnimationSetting = setting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting setting) {
        this.rewindAnimationSetting = setting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        touchHelper = new ItemTouchHelper(new TouchCallback());
        touchHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (touchHelper != null) touchHelper.attachToRecyclerView(null);
        touchHelper = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        int last = Math.min(topPosition + VISIBLE_COUNT, state.getItemCount()) - 1;
        // The deepest card first, so the top card is the last child and is drawn over the others.
        for (int position = last; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = Math.max(0, right - left - lp.leftMargin - lp.rightMargin);
            int height = Math.max(0, bottom - top - lp.topMargin - lp.bottomMargin);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            layoutDecoratedWithMargins(view, left, top, right, bottom);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            view.setRotation(0f);
            place(view, position - topPosition);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        View topView = findViewByPosition(topPosition);
        if (topView == null) return;
        if (rewindPending) {
            rewindPending = false;
            rewind(topView);
        }
        if (appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(topView, topPosition);
        }
    }

    /** Makes position the top card; going back brings the card in with the rewind animation. */
    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position > getItemCount()) return;
        // Going back plays the rewind animation in this stub, while the library's scrollToPosition
        // jumps without animating and a rewind comes from smoothScrollToPosition or
        // CardStackView.rewind().
        rewindPending = position < topPosition;
        topPosition = position;
        requestLayout();
    }

    void swipeTop() {
        Direction direction = swipeAnimationSetting.direction;
        if (!swipeableMethod.canSwipeAutomatically() || animating
                || !directions.contains(direction)) return;
        View view = findViewByPosition(topPosition);
        if (view == null) return;
        animating = true;
        float dx = 0f;
        float dy = 0f;
        switch (direction) {
            case Left: dx = -getWidth() * 1.5f; break;
            case Right: dx = getWidth() * 1.5f; break;
            case Top: dy = -getHeight() * 1.5f; break;
            case Bottom: dy = getHeight() * 1.5f; break;
        }
        view.animate()
                .translationX(dx)
                .translationY(dy)
                .setDuration(swipeAnimationSetting.duration)
                .setInterpolator(swipeAnimationSetting.interpolator)
                .setUpdateListener(animation -> {
                    listener.onCardDragging(direction, animation.getAnimatedFraction());
                    placeStack(animation.getAnimatedFraction());
                })
                .withEndAction(() -> {
                    view.animate().setUpdateListener(null);
                    animating = false;
                    finishSwipe(view, direction);
                })
                .start();
    }

    private void finishSwipe(View view, Direction direction) {
        int position = topPosition;
        topPosition++;
        listener.onCardDisappeared(view, position);
        requestLayout();
        listener.onCardSwiped(direction);
    }

    private void rewind(View view) {
        Direction from = rewindAnimationSetting.direction;
        view.setTranslationX(from == Direction.Left ? -getWidth() : from == Direction.Right ? getWidth() : 0);
        view.setTranslationY(from == Direction.Top ? -getHeight() : from == Direction.Bottom ? getHeight() : 0);
        animating = true;
        view.animate()
                .translationX(0f)
                .translationY(0f)
                .setDuration(rewindAnimationSetting.duration)
                .setInterpolator(rewindAnimationSetting.interpolator)
                .withEndAction(() -> {
                    animating = false;
                    listener.onCardRewound();
                })
                .start();
    }

    /** Moves the cards under the top one towards their next place as the top card leaves (0..1). */
    private void placeStack(float progress) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int depth = getPosition(child) - topPosition;
            if (depth > 0) place(child, depth - Math.min(1f, progress));
        }
    }

    private void place(View view, float depth) {
        depth = Math.max(0f, depth);
        float scale = 1f - depth * (1f - scaleInterval);
        view.setScaleX(scale);
        view.setScaleY(scale);
        // Scaling is about the centre, so the shrunk card's edge moves in by half the lost height.
        float shift = depth * translationInterval * density + view.getHeight() * (1f - scale) / 2f;
        if (stackFrom == StackFrom.Bottom) view.setTranslationY(shift);
        else if (stackFrom == StackFrom.Top) view.setTranslationY(-shift);
    }

    private static int flagOf(Direction direction) {
        switch (direction) {
            case Left: return ItemTouchHelper.LEFT;
            case Right: return ItemTouchHelper.RIGHT;
            case Top: return ItemTouchHelper.UP;
            default: return ItemTouchHelper.DOWN;
        }
    }

    private static Direction directionOf(int flag) {
        switch (flag) {
            case ItemTouchHelper.LEFT: case ItemTouchHelper.START: return Direction.Left;
            case ItemTouchHelper.RIGHT: case ItemTouchHelper.END: return Direction.Right;
            case ItemTouchHelper.UP: return Direction.Top;
            default: return Direction.Bottom;
        }
    }

    /** The user's finger on the top card. */
    private final class TouchCallback extends ItemTouchHelper.Callback {
        private RecyclerView.ViewHolder swiped;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            if (!swipeableMethod.canSwipeManually() || animating
                    || holder.getAbsoluteAdapterPosition() != topPosition) return 0;
            int flags = 0;
            for (Direction direction : directions) flags |= flagOf(direction);
            return makeMovementFlags(0, flags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder holder) {
            return SWIPE_THRESHOLD;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int flag) {
            swiped = holder;
            finishSwipe(holder.itemView, directionOf(flag));
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder holder,
                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
            if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || recyclerView.getWidth() == 0
                    || recyclerView.getHeight() == 0) return;
            // The tilt is fixed here at 20 degrees when the card has moved the full width, while
            // the library sets this limit with setMaxDegree, whose default is 20.
            holder.itemView.setRotation(20f * dX / recyclerView.getWidth());
            float ratio = Math.min(1f, Math.max(
                    Math.abs(dX) / (recyclerView.getWidth() * SWIPE_THRESHOLD),
                    Math.abs(dY) / (recyclerView.getHeight() * SWIPE_THRESHOLD)));
            if (isCurrentlyActive) {
                Direction direction = Math.abs(dX) >= Math.abs(dY)
                        ? (dX < 0 ? Direction.Left : Direction.Right)
                        : (dY < 0 ? Direction.Top : Direction.Bottom);
                listener.onCardDragging(direction, ratio);
            }
            if (holder != swiped) placeStack(ratio);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            super.clearView(recyclerView, holder);
            holder.itemView.setRotation(0f);
            if (holder == swiped) {
                swiped = null;
            } else {
                placeStack(0f);
                listener.onCardCanceled();
            }
        }
    }
}
