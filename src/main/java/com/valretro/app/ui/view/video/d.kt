package com.valretro.app.ui.view.video

import android.view.View
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack as Callback

/** The player's option builder: each option is kept and applied to the player by b(player). */
class d {
    private val options = ArrayList<(GSYVideoPlayer) -> Unit>()

    private fun option(apply: (GSYVideoPlayer) -> Unit) = apply { options.add(apply) }

    /** Touching the video shows or hides the fullscreen button. */
    fun v(touch: Boolean) = option { it.touch = touch }

    fun P(looping: Boolean) = option { it.looping = looping }

    fun h(mute: Boolean) = option { it.mute = mute }

    fun X(url: String) = option { it.url = url }

    fun O(keepScreenOn: Boolean) = option { it.keepScreenOn = keepScreenOn }

    /** The fullscreen button's image. */
    fun p(res: Int) = option { it.fullscreenButton.setImageResource(res) }

    /** Whether the fullscreen button shows. */
    fun U(show: Boolean) = option { it.fullscreenButton.visibility = if (show) View.VISIBLE else View.GONE }

    fun Y(callback: Callback) = option { it.callback = callback }

    fun b(player: GSYVideoPlayer) = options.forEach { it(player) }
}
