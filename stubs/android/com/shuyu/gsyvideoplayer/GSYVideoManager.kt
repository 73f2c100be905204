// Stand-in for the video library's manager entry (not served): back from window fullscreen.
package com.shuyu.gsyvideoplayer

import android.content.Context

object GSYVideoManager {
    /** Set by the player while it is in window fullscreen. */
    var backFromFull: (() -> Unit)? = null

    @JvmStatic
    fun backFromWindowFull(context: Context?): Boolean {
        val back = backFromFull ?: return false
        back()
        return true
    }
}
