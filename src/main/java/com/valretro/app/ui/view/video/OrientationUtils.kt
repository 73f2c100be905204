/*
 * Tracks whether the player screen is landscape (screenType 1) or portrait (0) and sets the
 * activity's requested orientation to match. While enabled, the sensor listener turns a physical
 * landscape turn into a fullscreen button click, and a later return to upright into
 * onBackFullscreen.
 */
package com.valretro.app.ui.view.video

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener

/** Orientation: turns the screen by click, and with the sensor while enabled (landscape enters fullscreen). */
class OrientationUtils(private val activity: Activity?, private val player: GSYVideoPlayer) {
    private var screenType = 0
    private var sensorLandscape = false
    private val sensor = object : OrientationEventListener(activity) {
        override fun onOrientationChanged(orientation: Int) {
            // Degrees 60 to 120 and 240 to 300 count as landscape; the unknown reading of -1
            // matches no range and is ignored.
            if (orientation in 60..120 || orientation in 240..300) {
                sensorLandscape = true
                if (screenType == 0) player.fullscreenButton.performClick()
            } else if ((orientation in 0..20 || orientation >= 340) && screenType == 1 && sensorLandscape) {
                // Only a device once turned to landscape goes back by sensor. After a click into
                // landscape while held upright, sensorLandscape stays false, so a reading of 5
                // degrees does nothing.
                player.onBackFullscreen()
            }
        }
    }

    fun setEnable(enable: Boolean) = if (enable) sensor.enable() else sensor.disable()

    fun getScreenType() = screenType

    fun resolveByClick() {
        screenType = 1
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    fun backToProtVideo() {
        screenType = 0
        sensorLandscape = false
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
