/*
 * Launches the app once over a data file, prints every non-blank text in the window, and draws the
 * window into target/home.png. The null edit makes App read the file as is, without a temporary
 * copy. Native graphics mode and the tall screen qualifier let the whole tab render into the
 * bitmap.
 */
package com.fensatia

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command; -Ddata=file, else the sample. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class Start {
    @Test
    fun start() = App(File(System.getProperty("data") ?: "stubs/sample.json"), null).use { app ->
        val root = app.activity.window.decorView
        println("The home tab shows:")
        app.texts(root).filter { it.isNotBlank() }.forEach { println("  $it") }
        // The bitmap takes the decor view's laid-out size, so a zero width or height would make
        // createBitmap throw.
        val screenshot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screenshot))
        File("target/home.png").outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/home.png")
    }
}
