/*
 * Chains a trim screen from the TrimVideo library with the app's VideoEditorActivity and reports
 * the edited video's URI through the result callback. Both launchers are registered when the
 * helper is constructed, so it must be built early in the fragment's lifecycle, as androidx
 * requires. start opens the trimmer, and a successful trim opens the editor with the trimmed file.
 * The URI that the editor returns under "saved_edit_video_extra" is then passed to result.
 */
package ae.d4y.d4youapp.videoeditor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.gowtham.library.utils.TrimType
import com.gowtham.library.utils.TrimVideo

class TrimVideoHelper(
    private val fragment: Fragment,
    private val isVipProfile: Boolean,
    result: (Uri) -> Unit
) {

    private val startForResult = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val resultCode = result.resultCode
        val data = result.data

        // Cancelled results and results without data are ignored, so the editor does not open and
        // result is not called.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val uri = Uri.fromFile(java.io.File(TrimVideo.getTrimmedVideoPath(data)))
            openEditor(uri)
        }
    }

    private val videoEditorLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        val inputSource: Uri? = activityResult.data?.getParcelableExtra(
            "saved_edit_video_extra"
        )
        // result runs only when the editor returned the extra; otherwise the flow ends silently.
        inputSource?.let(result)
    }

    fun start(videoUri: Uri) {
        // Falls back to the raw URI string when the use case cannot resolve a file path.
        val info = GetVideoInfoUseCase(fragment.requireContext()).invoke(videoUri)
        start(info?.path ?: videoUri.toString())
    }

    fun start(videoUri: String) {
        TrimVideo.activity(videoUri)
            .setHideSeekBar(false)
            .setAccurateCut(false)
            .setTrimType(TrimType.MIN_MAX_DURATION)
            .setMinToMax(2L, if (isVipProfile) 60L else 15L)
            .start(fragment, startForResult)
    }

    private fun openEditor(inputSource: Uri) {
        videoEditorLauncher.launch(
            Intent(fragment.requireContext(), VideoEditorActivity::class.java)
                .putExtra("video_arg", inputSource)
        )
    }
}
