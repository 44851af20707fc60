/*
 * Offsets a view's padding and margins by the system window insets, always measured from the
 * values the view had when the helper was installed. doOnApplyWindowInsets snapshots padding and
 * margins once and hands that snapshot to the lambda on each inset dispatch;
 * adjustWithWindowInsets then adds the chosen insets side by side. Because each dispatch starts
 * from the snapshot, repeated dispatches replace the offset instead of stacking it. Insets are
 * requested at once if the view is attached, otherwise on its first attach.
 */
package ae.d4y.d4youapp.util.extensions

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

fun View.adjustWithWindowInsets(
            adjustPaddingTop: Boolean = false, adjustPaddingBottom: Boolean = false
            , adjustPaddingLeft: Boolean = false, adjustPaddingRight: Boolean = false
            , adjustMarginTop: Boolean = false, adjustMarginBottom: Boolean = false
            , adjustMarginLeft: Boolean = false, adjustMarginRight: Boolean = false
) {

    // Example: initial top padding 16 and a top inset of 24 give 40 with adjustPaddingTop; a later
    // dispatch with the same inset gives 40 again, not 64. Sides whose flag is false are reset to
    // their snapshot value.
    doOnApplyWindowInsets { view, windowInsets, initialPadding, initialMargin ->


        val newTopMargin =
                if (adjustMarginTop) initialMargin.top + windowInsets.systemWindowInsetTop else initialMargin.top

        val newBottomMargin =
                if (adjustMarginBottom) initialMargin.bottom + windowInsets.systemWindowInsetBottom else initialMargin.bottom

        val newLeftMargin =
                if (adjustMarginLeft) initialMargin.left + windowInsets.systemWindowInsetLeft else initialMargin.left

        val newRightMargin =
                if (adjustMarginRight) initialMargin.right + windowInsets.systemWindowInsetRight else initialMargin.right

        val newTopPadding =
                if (adjustPaddingTop) initialPadding.top + windowInsets.systemWindowInsetTop else initialPadding.top

        val newBottomPadding =
                if (adjustPaddingBottom) initialPadding.bottom + windowInsets.systemWindowInsetBottom else initialPadding.bottom

        val newLeftPadding =
                if (adjustPaddingLeft) initialPadding.left + windowInsets.systemWindowInsetLeft else initialPadding.left

        val newRightPadding =
                if (adjustPaddingRight) initialPadding.right + windowInsets.systemWindowInsetRight else initialPadding.right

        // Requires MarginLayoutParams even when no margin flag is set; any other layout params
        // type makes this cast throw ClassCastException.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
                newLeftMargin,
                newTopMargin,
                newRightMargin,
                newBottomMargin
        )
        // Reassigning layoutParams makes the view request a new layout so the changed margins take
        // effect.
        view.layoutParams = params

        view.setPadding(newLeftPadding, newTopPadding, newRightPadding, newBottomPadding)
    }
}

fun View.doOnApplyWindowInsets(
        f: (View, WindowInsets, InitialPadding, InitialMargin) -> Unit
) {

    // Create a snapshot of the view's padding and margin state
    val initialPadding = recordInitialPaddingForView(this)
    val initialMargin = recordInitialMarginForView(this)
    // Set an actual OnApplyWindowInsetsListener which proxies to the given
    // lambda, also passing in the original padding and margin state
    setOnApplyWindowInsetsListener { v, insets ->
        f(v, insets, initialPadding, initialMargin)
        // Always return the insets, so that children can also use them
        insets
    }
    // request some insets
    requestApplyInsetsWhenAttached()
}

private fun recordInitialPaddingForView(view: View) = InitialPadding(
        view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom
)

/**
 * Uses a safe cast, so views without MarginLayoutParams record all-zero margins.
 */
private fun recordInitialMarginForView(view: View): InitialMargin {
    // similarly we capture the margin
    val marginLayoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
    return InitialMargin(
            marginLayoutParams?.leftMargin ?: 0,
            marginLayoutParams?.topMargin ?: 0,
            marginLayoutParams?.rightMargin ?: 0,
            marginLayoutParams?.bottomMargin ?: 0
    )
}

/**
 * The listener removes itself before requesting, so the request is issued once, on the first
 * attach; detach is ignored.
 */
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
