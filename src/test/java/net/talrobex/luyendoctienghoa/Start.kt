/*
 * Runs the app under Robolectric as a JUnit method and moves from screen to screen by following
 * taps. It then prints the final screen's texts, its image states and the sound playing, and
 * renders the window to a PNG.
 */
package net.talrobex.luyendoctienghoa

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (not a test): launches MainActivity, taps in order the buttons labelled in -Dtaps (comma
 * separated), then prints the screen it ends on and saves a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        hostAudio()
        var activity: Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // An empty property splits to [""], and blank entries are dropped, so "a,,b" taps a then
        // b, and no property leaves the menu shown.
        for (label in System.getProperty("taps", "").split(',').filter { it.isNotBlank() }) {
            val tapped = button(activity, label)
            // A label with no button is reported and skipped rather than stopping the run.
            if (tapped == null) {
                println("No button \"$label\" on ${activity.javaClass.simpleName}")
                continue
            }
            tapped.performClick()
            // A tap that starts no activity keeps the current screen. Otherwise the next screen is
            // built from the started intent, so its extras reach it.
            val next = shadowOf(activity).nextStartedActivity ?: continue
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        println("Screen: ${activity.javaClass.simpleName}")
        // Button extends TextView, so button labels print as text lines.
        for (v in views(activity.findViewById(android.R.id.content))) when (v) {
            is TextView -> println("  text: ${v.text}")
            is ImageView -> println("  image ${activity.resources.getResourceEntryName(v.id)}: ${if (v.drawable != null) "shown" else "empty"}")
        }
        println("Playing: ${playing(activity) ?: "nothing"}")
        val root = activity.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // The decor view is drawn at its laid-out size into an ARGB bitmap.
        root.draw(Canvas(picture))
        // The path is relative to the working directory, so the absolute path is printed.
        val file = File("target/screen.png").absoluteFile
        // PNG is lossless, so the quality 100 has no effect.
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: $file")
    }
}
