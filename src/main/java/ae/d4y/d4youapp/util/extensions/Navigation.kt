/*
 * Builds two NavOptions animation sets. In the slide set, the new screen slides in while the old
 * one holds, and this reverses on pop. The fade set uses the same fade in both directions.
 */
package ae.d4y.d4youapp.util.extensions

import ae.d4y.d4youapp.R
import androidx.navigation.NavOptions

fun buildSlideNavOptions(): NavOptions {
    return NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in)
        .setPopEnterAnim(R.anim.wait_in)
        .setExitAnim(R.anim.wait_out)
        .setPopExitAnim(R.anim.slide_out)
        .build()
}

fun buildFadeNavOptions(): NavOptions {
    return NavOptions.Builder()
        .setEnterAnim(R.anim.fade_in)
        .setPopEnterAnim(R.anim.fade_in)
        .setExitAnim(R.anim.fade_out)
        .setPopExitAnim(R.anim.fade_out)
        .build()
}
