/*
 * Feeds GPUMp4Composer a text file named like an MP4 and waits on a latch that every listener
 * callback releases, so the first outcome to arrive ends the wait. The recorded events must then
 * be exactly one failure, with no non-empty output file left behind.
 */
package ae.d4y.d4youapp.composer

import ae.d4y.d4youapp.egl.filter.GlBrightnessFilter
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The video editor's save (O9) rests on the composer reporting a failure to its listener (the
 * editor then hands back the unedited video) instead of throwing or staying silent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GPUMp4ComposerTest {

    @Test
    fun aVideoThatCannotBeReadIsReportedAsFailed() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The file exists and has content but is not a video, so any failure comes from its
        // content rather than a missing path.
        val source = File(context.cacheDir, "not-a-video.mp4").apply { writeText("no video here") }
        val dest = File(context.cacheDir, "out.mp4")
        val done = CountDownLatch(1)
        val events = mutableListOf<String>()

        GPUMp4Composer(context, source.absolutePath, dest.absolutePath)
            .fillMode(FillMode.PRESERVE_ASPECT_CROP)
            .filter(GlBrightnessFilter().apply { setBrightness(0.2f) })
            .mute(false)
            .listener(object : GPUMp4Composer.Listener {
                override fun onProgress(progress: Double) {}
                override fun onCompleted() { events += "completed"; done.countDown() }
                override fun onCanceled() { events += "canceled"; done.countDown() }
                override fun onFailed(exception: Exception) { events += "failed"; done.countDown() }
            })
            .start()

        // The outcome may arrive asynchronously. The 20 second bound turns a missing callback into
        // a failed assertion instead of a hang.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        assertEquals(listOf("failed"), events)
        // An empty output file is tolerated; only a non-empty one would count as a written video.
        assertFalse(dest.exists() && dest.length() > 0)
    }
}
