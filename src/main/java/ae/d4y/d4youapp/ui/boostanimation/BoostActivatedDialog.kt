package ae.d4y.d4youapp.ui.boostanimation

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.ui.BaseDialogFragment
import ae.d4y.d4youapp.util.extensions.makeBackgroundTransparent

import android.os.Bundle
import android.view.View

/**
 * Shown over the boost animation while it plays; BoostAnimationFragment dismisses it when the clip ends.
 */
class BoostActivatedDialog : BaseDialogFragment(R.layout.boost_activated_dialog) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeBackgroundTransparent()
    }
}
