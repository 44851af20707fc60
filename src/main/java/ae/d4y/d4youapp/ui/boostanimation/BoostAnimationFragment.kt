/*
 * Plays the rocket raw resource in bgPlayer and overlays BoostActivatedDialog one second after the
 * view is created. When playback ends, the end listener dismisses that dialog if it is showing,
 * waits 100 ms and then navigates to the swipes tab with isBuyFlop set to true. The single dialog
 * field is shared by the delayed show and the end listener.
 */
package ae.d4y.d4youapp.ui.boostanimation

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.BoostAnimationFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragmentWithTabBar
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BoostAnimationFragment : BaseFragmentWithTabBar(R.layout.boost_animation_fragment) {

    private val binding: BoostAnimationFragmentBinding by viewBinding(BoostAnimationFragmentBinding::bind)
    /**
     * Both callbacks must see this one instance so that the end listener dismisses the same dialog
     * the delayed runnable showed.
     */
    val dialog = BoostActivatedDialog()

    override val statusBarColor: Int = R.color.transparency

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bgPlayer.playRawResource(R.raw.rocket)

        binding.bgPlayer.addOnEndListener {
            // The coroutine is tied to lifecycleScope, so it is cancelled when the fragment is
            // destroyed and suspends while the fragment is below CREATED.
            lifecycleScope.launchWhenCreated {
                withContext(Dispatchers.Main) {
                    // dismissAllowingStateLoss does not throw if the state was already saved, and
                    // the isAdded check skips dismissal when the dialog never appeared.
                    if (dialog.isAdded) dialog.dismissAllowingStateLoss()
                }

                withContext(Dispatchers.Default) {
                    delay(100)
                }

                withContext(Dispatchers.Main) {
                    findNavController().navigate(
                        BoostAnimationFragmentDirections.actionBoostAnimationFragmentToBottomNavSwipes(
                            isBuyFlop = true
                        )
                    )
                }
            }
        }
        binding.bgPlayer.postDelayed({
            // This runs a second after creation, so the fragment may already be gone. It needs a
            // live view, unsaved child state so that show does not fail, and no showing dialog so
            // that it is never added twice.
            if (this.view != null && !childFragmentManager.isStateSaved && !dialog.isAdded) {
                dialog.show(childFragmentManager, "BoostActivatedDialog")
            }
        }, 1000)
    }

}
