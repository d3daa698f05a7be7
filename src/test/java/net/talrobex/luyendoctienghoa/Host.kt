package net.talrobex.luyendoctienghoa

import android.app.Activity
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The host's part under Robolectric, for the tests and the start: the device's audio, and reading a screen. */
fun hostAudio() {
    // The device plays any data source, and a call in the wrong state throws, as a real player's stop() does;
    // an asset's key is its offset in the apk.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT }
    DataSource.setFileDescriptorTransform { _, offset -> offset.toString() }
}

fun views(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

fun button(activity: Activity, label: String) =
    views(activity.findViewById(android.R.id.content)).filterIsInstance<Button>().find { it.text.toString() == label }

/** The sound asset that the screen's player is playing, told by its offset, or null. */
fun playing(activity: Activity): String? {
    val player = activity.javaClass.methods.find { it.name == "getPlayer" }?.invoke(activity) as MediaPlayer?
    if (player?.isPlaying != true) return null
    val assets = activity.assets
    // Under Robolectric, list() may also give the files below a folder's folders, by their paths.
    fun files(path: String): List<String> = assets.list(path)!!.let { if (it.isEmpty()) listOf(path) else it.flatMap { n -> files("$path/$n") } }
    return files("sound").find { DataSource.toDataSource(assets.openFd(it).use { fd -> fd.startOffset }.toString()) == shadowOf(player).dataSource }
}
