/*
 * Plays voice messages through one MediaPlayer and records new ones to a cache file, publishing
 * playback snapshots on the voice LiveData. setVoiceUrl loads a message before startPlayVoice is
 * called. The prepared listener publishes the duration, a background coroutine posts progress
 * while playing, and completion publishes a stopped, full-length state. clearData releases the
 * player.
 */
package ae.d4y.d4youapp.ui.chat.voice

import ae.d4y.d4youapp.ui.chat.VoiceMessageUpdating

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.github.piasy.rxandroidaudio.AudioRecorder

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioManager(val context: Context) {

    private var audioRecorder: AudioRecorder =
        AudioRecorder.getInstance()
    private var voiceFile: File? = null
    private var mediaPlayer: MediaPlayer? = null
    private var voiceUrl: String = ""
    private var voiceIsPlay: Boolean = false
    private var voiceProgress: Int = 0
    private var voiceLength: Int = 0
    private var msgId: Long = 0
    private var oldMessageId: Long = 0

    val voice = MutableLiveData<VoiceMessageUpdating>()

    init {
        mediaPlayer = MediaPlayer().apply {
            // On completion the snapshot reports progress equal to length, so a progress bar shows
            // full.
            setOnCompletionListener {
                voice.value =
                    VoiceMessageUpdating(
                        msgId,
                        false,
                        voiceLength,
                        voiceLength
                    )
                voiceIsPlay = false
            }
        }
        mediaPlayer?.setOnPreparedListener {
            // Duration is in milliseconds, or 0 if the player has been cleared.
            voiceLength = mediaPlayer?.duration ?: 0
            voiceIsPlay = true
            voice.value = VoiceMessageUpdating(msgId, voiceIsPlay, 0, voiceLength)
        }
    }

    /**
     * The source is reloaded only when the id changes, so the same id resumes from the paused
     * position. A failed load clears msgId, so a retry with any message id reloads.
     */
    fun setVoiceUrl(voiceUrl: String, id: Long) {
        try {
            if (msgId != id) {
                Log.d("MEDIA_SET", "set media")
                voiceLength = 0
                voiceProgress = 0
                oldMessageId = msgId
                // reset returns the player to the idle state, the only state in which
                // setDataSource is allowed, so this order is required.
                mediaPlayer?.reset()
                mediaPlayer?.setDataSource(voiceUrl)
                // prepare is synchronous and blocks the calling thread until the source is ready.
                mediaPlayer?.prepare()
                this.voiceUrl = voiceUrl
                msgId = id
            }
        } catch (e: Exception) {
            Log.e("MEDIA_SET", "set media failed", e)
            msgId = 0
        }
    }

    fun startPlayVoice() {
        try {
            voiceIsPlay = true
            // setValue requires the main thread, unlike the postValue calls made in the background
            // loop.
            voice.value = VoiceMessageUpdating(msgId, voiceIsPlay, voiceProgress, voiceLength)
            // A null player makes the !! throw, and the catch turns that into a stopped state.
            if (!mediaPlayer?.isPlaying!!)
                mediaPlayer?.start()
            // Each call launches a new polling loop, which ends once the player stops playing.
            updateProgressPlaying()
        } catch (e: RuntimeException) {
            voiceIsPlay = false
            voice.value = VoiceMessageUpdating(msgId, voiceIsPlay, voiceProgress, voiceLength)
        }
    }

    fun clearData() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun stopPlayVoice() {
        try {
            if (mediaPlayer?.isPlaying == true) {
                voiceIsPlay = false
                // Progress is kept, so a later start resumes from the paused position.
                voice.postValue(VoiceMessageUpdating(msgId, false, voiceProgress, voiceLength))
                mediaPlayer?.pause()
            }
        } catch (e: RuntimeException) {

        }
    }


    fun startRecordAudio() {
        // A timestamped name gives every recording its own file in the cache directory.
        voiceFile = File(context.cacheDir.toString() + "/voice_" + System.currentTimeMillis() + ".ogg")
        audioRecorder.prepareRecord(MediaRecorder.AudioSource.MIC, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.AudioEncoder.AAC, voiceFile)
        audioRecorder.startRecord()
    }

    fun getCurrentVoiceState(id: Long) {
        // Other ids are ignored, so only the loaded message gets a snapshot.
        if(id == msgId) {
            voice.value = VoiceMessageUpdating(msgId, voiceIsPlay, voiceProgress, voiceLength)
        }
    }

    fun stopRecordAudio() {
        audioRecorder.stopRecord()
    }

    fun clearRecordAudio() {
        // Only the reference is dropped; the file stays in the cache directory.
        voiceFile = null
    }

    fun getVoice() = voiceFile

    private fun updateProgressPlaying() {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // Polls every 100 ms; a runtime failure from the player ends the loop quietly.
                while (mediaPlayer?.isPlaying == true) {
                    voiceProgress = mediaPlayer?.currentPosition ?: 0
                    voice.postValue(
                        VoiceMessageUpdating(
                            msgId, voiceIsPlay, voiceProgress,
                            voiceLength
                        )
                    )
                    delay(100)
                }
            } catch (e: RuntimeException) {

            }
        }
    }
}
