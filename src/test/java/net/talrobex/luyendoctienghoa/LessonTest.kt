/*
 * Checks the lesson screens under Robolectric. Each case builds a screen and taps its buttons by
 * label. It then checks three things: that the picture shown has the same pixels as the asset
 * decoded from the apk, that the hint text is right, and which sound the screen's player is on,
 * named through the host helpers by the asset's offset. The audio setup runs before each case, so
 * every player a screen creates is subject to it.
 */
package net.talrobex.luyendoctienghoa

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LessonTest {
    @Before
    fun audio() = hostAudio()

    /**
     * setup() takes the screen through create, start and resume before any click. The labels are
     * clicked in order, and !! makes a label with no button fail at once.
     */
    private fun <T : Activity> tap(screen: Class<T>, vararg labels: String) =
        Robolectric.buildActivity(screen).setup().get().also { a -> labels.forEach { button(a, it)!!.performClick() } }

    /**
     * sameAs compares pixels, so the view must hold a BitmapDrawable; the cast fails otherwise.
     */
    private fun shows(activity: Activity, image: Int, asset: String) = (activity.findViewById<ImageView>(image).drawable as BitmapDrawable)
        .bitmap.sameAs(BitmapFactory.decodeStream(activity.assets.open(asset)))

    @Test
    fun initialShowsMouthShapeAndHintAndPlaysItsSound() {
        val screen = tap(ThanhMauActivity::class.java, "b")
        assertTrue(shows(screen, R.id.imageKhauHinh, "images/khauhinh/b.bmp"))
        // The hint is expected to be the tapped button's contentDescription.
        assertEquals(button(screen, "b")!!.contentDescription, screen.findViewById<TextView>(R.id.txtHelper).text)
        assertEquals("sound/thanhmau/b.mp3", playing(screen))
    }

    @Test
    fun finalUmlautShowsItsPictureAndPlaysU5() {
        val screen = tap(VanMauActivity::class.java, "ü")
        assertTrue(shows(screen, R.id.imageKhauHinh, "images/khauhinh/ü.bmp"))
        assertEquals("sound/vanmau/u5.mp3", playing(screen))
    }

    @Test
    fun tonesScreenShowsChartAndPlaysTone() {
        val screen = tap(ThanhDieuActivity::class.java)
        assertTrue(shows(screen, R.id.imageThanhDieu, "images/thanhdieu/BieuDoThanhDieu.png"))
        button(screen, "mǎ")!!.performClick()
        assertEquals("sound/thanhdieu/ma3.mp3", playing(screen))
    }

    @Test
    fun soundScreensPlayEachButtonsOwnSound() {
        for ((screen, label, sound) in listOf(
            Triple(VanDonActivity::class.java, "ǎ", "vandon/a3"), Triple(VanGhepActivity::class.java, "ou", "vanghep/ou"),
            Triple(VanMuiActivity::class.java, "eng", "vanmui/eng"), Triple(PhuAmDauJQXActivity::class.java, "qu", "amdaujqx/qu"),
            Triple(PhuAmDauZhActivity::class.java, "zhi", "amdauzh/zhi"), Triple(MoDauYWActivity::class.java, "yu", "modauyw/yu"))) {
            // A tone mark in a label becomes a digit in the sound name, as "ǎ" plays vandon/a3.
            assertEquals("sound/$sound.mp3", playing(tap(screen, label)))
        }
    }

    @Test
    fun textProcessNumbersTheMarksItKnowsAndCopiesTheRest() {
        // Traced: ā→a1, á→a2, ǎ→a3, à→a4, ü→u5, í→i2.
        assertEquals("a1a2a3a4u5i2", Helper.TextProcess("āáǎàüí"))
        // ē is copied as it stands, as are the plain letters and the space.
        assertEquals("ha3o ē", Helper.TextProcess("hǎo ē"))
    }

    @Test
    fun missingAssetsClearPictureAndStopPlayer() {
        val screen = tap(ThanhMauActivity::class.java, "b")
        // Label "x" has no image or sound asset behind it.
        screen.onClick(Button(screen).apply { text = "x"; contentDescription = "" })
        assertNull(screen.findViewById<ImageView>(R.id.imageKhauHinh).drawable)
        // playing() returns null both when the player is stopped and when no asset matches, so
        // isPlaying is read directly.
        assertFalse(screen.player.isPlaying)
    }

    @Test
    fun secondTapCutsOffFirstSound() {
        // With ASSERT set on every player, a call in the wrong state during the second tap would
        // throw, so this also covers switching from b to p.
        assertEquals("sound/thanhmau/p.mp3", playing(tap(ThanhMauActivity::class.java, "b", "p")))
    }
}
