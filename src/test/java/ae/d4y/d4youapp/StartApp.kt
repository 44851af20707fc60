package ae.d4y.d4youapp

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (tools/start): runs the app as Android does, from the manifest's LAUNCHER
 * activity, against the local backend on the port the API setting names, and saves the screen it
 * reaches as target/screen.png. Not part of the test run (the pom leaves it out).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() = AppSession().use { app ->
        val main = app.start()
        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screen.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The app reached ${main.resources.getResourceEntryName(app.nav(main).currentDestination!!.id)}; its screen is ${out.absolutePath}")
    }
}
