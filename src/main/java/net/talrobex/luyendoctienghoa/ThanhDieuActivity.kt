/*
 * Shows a chart image and plays the clip named by a tapped button's label from the thanhdieu sound
 * folder, on one player owned by the screen.
 */
package net.talrobex.luyendoctienghoa

import android.media.MediaPlayer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.ImageView

class ThanhDieuActivity : AppCompatActivity() {
    lateinit var player : MediaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thanhdieu)
        player = MediaPlayer()
        // The chart is read once, from images/thanhdieu/BieuDoThanhDieu.png; if it cannot be read,
        // the view stays empty.
        Helper.ShowImage(this, findViewById<ImageView>(R.id.imageThanhDieu), "thanhdieu/BieuDoThanhDieu.png")
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    fun onClick(v : View) {
        Helper.PlayMP3Button(player,v as Button,this,"thanhdieu")
    }
}
