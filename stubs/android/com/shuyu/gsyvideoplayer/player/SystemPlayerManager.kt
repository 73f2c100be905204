// Stand-in for the video library's player manager (not served), over android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.player

import android.media.MediaPlayer
import android.view.SurfaceHolder

open class SystemPlayerManager {
    val player = MediaPlayer()
    private var prepared = false

    fun play(url: String, prepared: () -> Unit, error: () -> Unit, complete: () -> Unit) {
        player.setOnPreparedListener {
            this.prepared = true
            it.start()
            prepared()
        }
        player.setOnErrorListener { _, _, _ -> error(); true }
        player.setOnCompletionListener { complete() }
        try {
            player.setDataSource(url)
            player.prepareAsync()
        } catch (e: Exception) {
            error()
        }
    }

    fun display(holder: SurfaceHolder) = player.setDisplay(holder)

    fun pause() {
        if (player.isPlaying) player.pause()
    }

    fun resume() {
        if (prepared && !player.isPlaying) player.start()
    }

    fun release() = player.release()
}
