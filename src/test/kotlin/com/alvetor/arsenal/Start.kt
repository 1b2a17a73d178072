package com.alvetor.arsenal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alvetor.versiontwo.activity.MainActivityV2
import com.alvetor.versiontwo.graphclient.StorefrontServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README; not one of the tests, its name keeps it out of their run): starts the
 * replacements of the app server and the storefront on 127.0.0.1, creates App, runs its startup initializers, resumes the launcher, prints the texts on
 * screen and writes a PNG of it to `alvetor.shot` (default target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        AppServer.start(ApplicationProvider.getApplicationContext())
        // The home asks for its banners once the shop's storefront has answered.
        StorefrontServer.start()
        // As on a device: the app's startup initializers run (Robolectric starts no providers).
        com.veltara.authentication.FakeAndroidKeyStore.install()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.alvetor.arsenal.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
        // The home type comes from the server; let its answer arrive.
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val root = activity.window.decorView
        println("Texts on screen:")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("alvetor.shot", "target/start.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.absolutePath}")
        AppServer.stop()
        StorefrontServer.stop()
    }
}
