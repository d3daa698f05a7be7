/*
 * Plays the clip named by a tapped button's label from the vanmui sound folder, on one player that
 * lives from onCreate to onDestroy.
 */
package net.talrobex.luyendoctienghoa

import android.media.MediaPlayer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button

class VanMuiActivity : AppCompatActivity() {

    lateinit var player : MediaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vanmui)
        player = MediaPlayer()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    /**
     * A tap on any button stops the current clip before starting the new one.
     */
    fun onClick(v: View) {
        Helper.PlayMP3Button( player,v as Button, this, "vanmui")

    }
}
