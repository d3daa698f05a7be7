/*
 * Checks the menu and the notes screen. The launch intent resolved from the package is what starts
 * MainActivity. Each of the ten button ids is clicked in turn. The intent that the activity's
 * shadow records for the click must name the mapped screen class, and that screen must then build
 * with the intent.
 */
package net.talrobex.luyendoctienghoa

import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    @Test
    fun launcherOpensMenuWhoseButtonsOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        // !! fails if the package declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val screens = mapOf(
            R.id.btnThanhMau to ThanhMauActivity::class.java, R.id.btnVanMau to VanMauActivity::class.java,
            R.id.btnVanDon to VanDonActivity::class.java, R.id.btnVanGhep to VanGhepActivity::class.java,
            R.id.btnVanMui to VanMuiActivity::class.java, R.id.btnPhuAmDauJQX to PhuAmDauJQXActivity::class.java,
            R.id.btnPhuAmDauZh to PhuAmDauZhActivity::class.java, R.id.btnMoDauYW to MoDauYWActivity::class.java,
            R.id.btnThanhDieu to ThanhDieuActivity::class.java, R.id.btnDacBiet to ChuThichActivity::class.java)
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        // The ten distinct ids in the map, matched against a count of ten buttons, mean no menu
        // button goes unchecked.
        assertEquals(10, views(main.findViewById(android.R.id.content)).count { it is Button })
        for ((id, screen) in screens) {
            main.findViewById<Button>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each pass reads only its own
            // click's intent.
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, opened.component!!.className)
            // Building the opened screen with the real intent shows it starts without throwing.
            Robolectric.buildActivity(screen, opened).setup()
        }
    }

    @Test
    fun notesScreenShowsText() {
        val notes = Robolectric.buildActivity(ChuThichActivity::class.java).setup().get()
        // Passes if any TextView on the notes screen contains ü.
        assertTrue(views(notes.findViewById(android.R.id.content)).any { it is TextView && "ü" in it.text })
    }
}
