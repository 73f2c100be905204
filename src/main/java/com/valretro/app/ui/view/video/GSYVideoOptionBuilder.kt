/*
 * Collects player settings as actions and applies them in call order when build is given a player.
 * A later setter for the same setting wins. The actions are kept after build, so one builder can
 * configure several players.
 */
package com.valretro.app.ui.view.video

import android.view.View
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class GSYVideoOptionBuilder {
    private val options = ArrayList<(GSYVideoPlayer) -> Unit>()

    /**
     * Stores the action and returns the builder itself, which lets setters chain.
     */
    private fun option(apply: (GSYVideoPlayer) -> Unit) = apply { options.add(apply) }

    /** Touching the video shows or hides the fullscreen button. */
    fun setIsTouchWiget(touch: Boolean) = option { it.touch = touch }

    fun setLooping(looping: Boolean) = option { it.looping = looping }

    fun setMute(mute: Boolean) = option { it.mute = mute }

    fun setUrl(url: String) = option { it.url = url }

    fun setKeepScreenOn(keepScreenOn: Boolean) = option { it.keepScreenOn = keepScreenOn }

    fun setEnlargeImageRes(res: Int) = option { it.fullscreenButton.setImageResource(res) }

    fun setShowFullButton(show: Boolean) = option { it.fullscreenButton.visibility = if (show) View.VISIBLE else View.GONE }

    fun setVideoAllCallBack(callback: GSYSampleCallBack) = option { it.callback = callback }

    fun build(player: GSYVideoPlayer) = options.forEach { it(player) }
}
