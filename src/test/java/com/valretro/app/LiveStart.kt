/*
 * Boots MainActivity and reports what the loaded page shows rather than asserting it: the channel
 * label, the ad text when its view is visible, the chat lines, and a picture of the whole window.
 */
package com.valretro.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.valretro.app.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** The app's start under Robolectric, against the backend already running: prints the live page and saves target/live.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveStart {
    @Test
    fun start() {
        // Every media source reports a duration of 3,600,000 ms, one hour, and prepares with no
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = activity.window.decorView
        // Waits until the channel button's text has changed from the label it is compared with
        // here.
        Backend.until { page.findViewById<TextView>(R.id.btn_video_list).text != "频道" }
        val end = System.currentTimeMillis() + 3000
        // Keeps draining the looper for 3 more seconds, so chat lines and the ad that arrive in
        // that window show in the output.
        Backend.until { System.currentTimeMillis() > end }
        println("channel: " + page.findViewById<TextView>(R.id.btn_video_list).text)
        if (page.findViewById<View>(R.id.v_ad).visibility == View.VISIBLE) {
            println("ad: " + page.findViewById<TextView>(R.id.tv_ad).text)
        }
        // chartDatas is static and is not cleared here, so lines collected earlier in the same run
        // print too.
        MainActivity.chartDatas!!.forEach { println("chat: ${it.nickname}：${it.text}") }
        val picture = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        // Draws the decor view into a bitmap of its own size; NATIVE graphics mode makes that
        // drawing produce real pixels.
        page.draw(Canvas(picture))
        File("target/live.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/live.png")
    }
}
