/*
 * Turns the expand and collapse events of a holding-button layout into recording callbacks, and
 * runs an elapsed-time ticker while recording. onExpand fires the start callback, sets isRecording
 * and launches a coroutine on Dispatchers.Default. onCollapse clears the flag, which ends that
 * loop at its next check, and then reports how the gesture ended. Set the callbacks before
 * expansion, and note that the time callbacks run off the main thread.
 */
package ae.d4y.d4youapp.ui.chat.voice

import com.dewarder.holdinglibrary.HoldingButtonLayoutListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioSwipeLayoutListener : HoldingButtonLayoutListener {

    private var start: (() -> Unit)? = null
    private var stop: ((Action) -> Unit)? = null
    private var time: ((String) -> Unit)? = null
    private var timeEnd: (() -> Unit)? = null
    private var startTime: Long = 0
    /**
     * Shared between the listener callbacks and the ticker coroutine; the loop stops only once
     * this becomes false.
     */
    private var isRecording = false
    private var counterJob: Job? = null

    enum class Action {NORMAL, CLOSED}

    override fun onBeforeCollapse() {
        // No implementation needed
    }

    override fun onBeforeExpand() {
        // No implementation needed
    }

    override fun onOffsetChanged(offset: Float, isMax: Boolean) {
        // No implementation needed
    }

    fun setOnStart(callback: () -> Unit) {
        this.start = callback
    }

    fun setOnStop(callback: (Action) -> Unit) {
        this.stop = callback
    }

    fun setOnTime(callback: (String) -> Unit) {
        this.time = callback
    }

    fun setOnTimeEnd(callback: () -> Unit) {
        this.timeEnd = callback
    }

    override fun onExpand() {
        start?.invoke()
        isRecording = true
        startCounter()
    }

    override fun onCollapse(isClose: Boolean) {
        // A true isClose maps to CLOSED, and false maps to NORMAL.
        val action = if (isClose) Action.CLOSED else Action.NORMAL
        isRecording = false
        stop?.invoke(action)
    }

    fun startCounter() {
        startTime = System.currentTimeMillis()
        // Reports elapsed time once a second while recording
        counterJob?.cancel()
        counterJob = CoroutineScope(Dispatchers.Default).launch {
            while (isRecording) {
                // This value holds whole seconds, not milliseconds. For example, 75 s gives min 1
                // and sec 15, which is formatted as " 1:15".
                val millis = (System.currentTimeMillis() - startTime)/1000
                val sec = millis % 60
                val min = millis / 60

                time?.invoke(String.format("%2d:%02d", min, sec))
                // Once two minutes have passed, timeEnd fires again on every one-second tick until
                // recording stops.
                if (min >= 2){
                    timeEnd?.invoke()
                }
                delay(1000)
            }
        }
    }

}
