/*
 * For each tapped button, shows a picture and a description for its label and then plays its clip
 * from the vanmau sound folder, on one player the screen owns.
 */
package net.talrobex.luyendoctienghoa

import android.media.MediaPlayer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

class VanMauActivity : AppCompatActivity() {

    lateinit var player : MediaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vanmau)
        player = MediaPlayer()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    /**
     * The picture and text are updated before the sound plays, so they still change when the clip
     * fails to load.
     */
    fun onClick(v: View) {
        Helper.ShowImageButton(v as Button,this,findViewById<ImageView>(R.id.imageKhauHinh))
        val txtDescription = findViewById<TextView>(R.id.txtHelper)
        txtDescription.text = Helper.ButtonDescription(v)
        Helper.PlayMP3Button( player,v, this, "vanmau")
    }


}
