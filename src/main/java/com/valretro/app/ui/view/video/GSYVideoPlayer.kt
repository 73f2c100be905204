/*
 * Plays a url on a SurfaceView and can move that playback into a copy that covers the window.
 * startPlayLogic builds a fresh manager from the current settings and gives it the surface once
 * the surface is valid; surfaceCreated covers the case where it is not yet valid.
 * startWindowFullscreen passes the same manager to the copy. onBackFullscreen, callable on either
 * player, hands it back.
 */
package com.valretro.app.ui.view.video

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager

/** A video view: plays url through the library's player manager on its surface, with a back and a fullscreen button. */
open class GSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), SurfaceHolder.Callback {
    /**
     * These settings are read when playback starts or a fullscreen copy is made; changing them
     * later leaves the running manager as it is.
     */
    var url = ""
    var touch = false
    var looping = false
    var mute = false
    var callback: GSYSampleCallBack? = null
    var manager: SystemPlayerManager? = null
    var fullWindowPlayer: GSYVideoPlayer? = null
    private var parentPlayer: GSYVideoPlayer? = null
    /**
     * True only on the fullscreen copy, whose parentPlayer is the player it was made from.
     */
    val isIfCurrentIsFullscreen get() = parentPlayer != null
    private val surface = SurfaceView(context)
    val backButton = ImageView(context)
    val fullscreenButton = ImageView(context)

    init {
        setBackgroundColor(Color.BLACK)
        addView(surface)
        addView(backButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(fullscreenButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        backButton.setImageResource(android.R.drawable.ic_menu_revert)
        backButton.setOnClickListener { onBackFullscreen() }
        surface.holder.addCallback(this)
        surface.setOnClickListener {
            // With touch set, a tap flips the button between VISIBLE and INVISIBLE; a button that
            // was GONE becomes VISIBLE.
            if (touch) fullscreenButton.visibility = if (fullscreenButton.visibility == VISIBLE) INVISIBLE else VISIBLE
        }
    }

    fun getCurrentPlayer(): GSYVideoPlayer = fullWindowPlayer ?: this

    fun startPlayLogic() {
        // Releasing first keeps one manager per player; each call restarts from url with looping
        // and mute applied again.
        manager?.release()
        // The manager class named by PlayerFactory.manager is built by reflection and needs a
        // no-argument constructor.
        manager = PlayerFactory.manager.getDeclaredConstructor().newInstance().apply {
            player.isLooping = looping
            if (mute) player.setVolume(0f, 0f)
            play(url, { callback?.onPrepared(url) }, { callback?.onPlayError(url) }, { callback?.onAutoComplete(url) })
        }
        attach()
    }

    fun onVideoPause() = manager?.pause()

    fun onVideoResume() = manager?.resume()

    fun release() {
        manager?.release()
        manager = null
    }

    /** Window fullscreen: a copy of this player over the whole window, taking over the playback. */
    fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYVideoPlayer {
        // The context must be an Activity; null or any other context fails at this cast.
        val activity = context as Activity
        if (actionBar) activity.actionBar?.hide()
        if (statusBar) activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val full = GSYVideoPlayer(activity)
        full.url = url
        full.touch = touch
        full.looping = looping
        full.mute = mute
        full.callback = callback
        // The copy shares this manager object rather than a new one, so playback carries on
        // without restarting.
        full.manager = manager
        full.parentPlayer = this
        full.fullscreenButton.visibility = GONE
        activity.findViewById<ViewGroup>(android.R.id.content).addView(full)
        fullWindowPlayer = full
        full.attach()
        GSYVideoManager.backFromFull = { onBackFullscreen() }
        callback?.onEnterFullscreen(url)
        return full
    }

    fun onBackFullscreen() {
        val player = parentPlayer ?: this
        // Works from either player: the copy resolves to its parent. When no copy is showing, this
        // returns at once.
        val full = player.fullWindowPlayer ?: return
        player.fullWindowPlayer = null
        GSYVideoManager.backFromFull = null
        (full.parent as ViewGroup).removeView(full)
        // Takes back the copy's manager, which differs from the original one if the copy restarted
        // playback.
        player.manager = full.manager
        player.attach()
        (player.context as Activity).run {
            // Clears the flag and shows the action bar whatever startWindowFullscreen hid.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            actionBar?.show()
        }
        player.callback?.onQuitFullscreen(player.url)
    }

    private fun attach() {
        // Before the surface is valid there is nothing to draw on; surfaceCreated calls back here
        // once it is.
        if (surface.holder.surface?.isValid == true) manager?.display(surface.holder)
    }

    override fun surfaceCreated(holder: SurfaceHolder) = attach()

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}
}
