/*
 * Snapshot of one voice message's playback: play flag, plus progress and length in player
 * milliseconds.
 */
package ae.d4y.d4youapp.ui.chat

data class VoiceMessageUpdating(
    val msgId: Long,
    val isPlay: Boolean,
    val progress: Int,
    val length: Int
)
