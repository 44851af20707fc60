/*
 * Counts down to an expiry moment in a dialog and redraws the text every 500 ms. The show(dt,
 * fragmentManager) overload stores the expiry before the view exists. onViewCreated turns it into
 * a CountDownTimer that dismisses the dialog when it finishes, and onDestroyView cancels that
 * timer.
 */
package ae.d4y.d4youapp.ui.boostcountdowndialog

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.BoostCountdownDialogBinding
import ae.d4y.d4youapp.ui.BaseDialogFragment
import ae.d4y.d4youapp.util.extensions.makeBackgroundTransparent
import ae.d4y.d4youapp.util.extensions.resize

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.fragment.app.FragmentManager

import by.kirich1409.viewbindingdelegate.viewBinding

import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class BoostCountdownDialog : BaseDialogFragment(R.layout.boost_countdown_dialog) {
    private val binding by viewBinding(BoostCountdownDialogBinding::bind)
    private lateinit var timer: CountDownTimer
    private var expireDt: ZonedDateTime? = null

    private val hhmmssFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
    private val dateFormatter = DateTimeFormatter.ofPattern("d MMMM")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeBackgroundTransparent()
        resize()

        // Only the show overload below sets expireDt, and the value is not saved in the fragment
        // arguments. So a dialog shown any other way, or recreated by the system, closes at once
        // and never starts the timer.
        if (expireDt == null) {
            dismiss()
            return
        }

        val now = ZonedDateTime.now()
        // Both moments are cut to whole seconds, so 90 minutes ahead gives 5,400 × 1000 =
        // 5,400,000 ms.
        val millisInFuture = (expireDt!!.toEpochSecond() - now.toEpochSecond()) * 1000

        timer = object : CountDownTimer(millisInFuture, 500) {
            override fun onTick(tickMillis: Long) {
                // The remaining milliseconds are read as an instant after the epoch in UTC, so
                // 5,400,000 ms prints as 01:30:00.
                val ofTickMsec = Instant.ofEpochMilli(tickMillis).atOffset(ZoneOffset.UTC)

                // under 24 hours the remaining time is shown as a clock, otherwise as a date
                binding.timerTextView.text = ofTickMsec.format(
                    if (tickMillis < MILLIS_24H) hhmmssFormatter else dateFormatter
                )
            }

            override fun onFinish() { dismiss() }
        }.start()
    }

    override fun onDestroyView() {
        // The guard covers the early dismiss, where the timer was never created; cancelling stops
        // ticks from writing to a destroyed binding.
        if (::timer.isInitialized) timer.cancel()
        super.onDestroyView()
    }


    fun show(dt: ZonedDateTime, fragmentManager: FragmentManager) {
        expireDt = dt
        show(fragmentManager)
    }

    companion object {
        // 24 hours in milliseconds
        private const val MILLIS_24H = 8.64E7
    }
}
