/*
 * Holds the helpers the lesson screens share for playing sound assets and showing image assets. A
 * screen's click handler passes its own player and the tapped button to PlayMP3Button, which turns
 * the button label into a sound path through TextProcess; ShowImageButton turns the same label
 * into a picture path. A sound or image that fails to load leaves the player idle or the view
 * empty rather than throwing.
 */
package net.talrobex.luyendoctienghoa

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.widget.Button
import android.widget.ImageView
import java.io.IOException
import java.io.InputStream

object Helper {
    /**
     * Plays an asset on a caller-owned player that must already be reset to idle. On any failure
     * the player is reset to idle instead of throwing.
     */
    fun PlayMp3 (player: MediaPlayer, context: Context, file : String){
        try {
            val descriptor = context.assets.openFd(file)
            player.setDataSource(descriptor.fileDescriptor,descriptor.startOffset,descriptor.length)
            descriptor.close()
            player.prepare()
            player.start()
        }catch (e : Exception) {
            player.reset()
        }
    }

    /**
     * Plays an asset on a new player of its own that releases itself from the completion listener;
     * if loading fails, the player is released and the method returns.
     */
    fun PlayMp3 (context: Context, file : String) {
        val player = MediaPlayer()
        try {
            val descriptor = context.assets.openFd(file)
            player.setDataSource(descriptor.fileDescriptor,descriptor.startOffset,descriptor.length)
            descriptor.close()
            player.prepare()
            player.setOnCompletionListener { it.release() }
            player.start()
        }catch (e : Exception) {
            player.release()
            return
        }
        while (!player.isPlaying) {
            player.release()
        }
    }

    // Replaces pinyin vowels carrying tone marks with the vowel plus a tone number
    fun TextProcess(text : String) : String {
        // Appends each character or its replacement, so "mā" becomes "ma1"; characters other than
        // the six listed pass through unchanged.
        var temp = ""
        for (c in text) {
            when (c) {
                'ā' -> temp +="a1"
                'á' -> temp +="a2"
                'ǎ' -> temp +="a3"
                'à' -> temp +="a4"
                'ü' -> temp +="u5"
                'í' -> temp +="i2"
                else -> temp +=c
            }        }
        return temp
    }

    fun ShowImage(context: Context, image: ImageView, filePath: String) {
        try {
            val ims : InputStream = context.assets.open("images/"+filePath)
            // use closes the asset stream once decoding ends, even if decoding throws; a missing
            // asset goes to the catch and clears the view.
            val d = ims.use { Drawable.createFromStream(it, null) }
            image.setImageDrawable(d)
        }catch (e: IOException) {
            image.setImageDrawable(null)
        }
    }

    /**
     * Maps a label to images/khauhinh/<label>.bmp, so a button reading "a" shows
     * images/khauhinh/a.bmp.
     */
    fun ShowImageButton(button: Button, context: Context, image: ImageView){
        // Show image
        val filename = String.format("khauhinh/%s.bmp",
                button.text)
        ShowImage(context,image, filename)
    }

    fun ButtonDescription(button: Button):String {
        return button.contentDescription.toString()
    }

    fun PlayMP3Button(player: MediaPlayer, button: Button, context: Context, path:String) {
        // Stop then reset puts the player back to idle, as PlayMp3 requires; label "mā" with path
        // "vandon" plays sound/vandon/ma1.mp3.
        if (player.isPlaying) player.stop()
        player.reset()
        val text = button.text as String

        val filename = String.format("sound/$path/%s.mp3",
                TextProcess(text))
        PlayMp3(player, context, filename)
    }



}
