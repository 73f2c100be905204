/*
 * Drives MainActivity and its FragmentLive end to end under Robolectric against Backend's node
 * server. Before each test, open clears the shared chat list, builds the activity, and waits until
 * the first channel label shows, both groups are listed and the socket is connected. close
 * destroys the activity, and MainActivity.onDestroy then drops its socket listeners. Playback
 * checks read the shadow MediaPlayer of whichever player is current, and server effects are
 * checked through Backend.log.
 */
package com.valretro.app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valretro.app.eventbus.MessageEventBase
import com.valretro.app.net.b.SingleSocket
import com.valretro.app.ui.activity.MainActivity
import com.valretro.app.ui.fragment.FragmentLive
import com.valretro.app.ui.view.video.GSYLiveVideoPlayer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LiveTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var fragment: FragmentLive
    private val player get() = activity.findViewById<GSYLiveVideoPlayer>(R.id.live_player)
    /**
     * Goes through getCurrentPlayer, so it follows playback into a fullscreen copy; it throws
     * while that player has no manager.
     */
    private val state get() = shadowOf(player.getCurrentPlayer().manager!!.player).state

    private fun view(id: Int) = activity.findViewById<View>(id)
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Before
    fun open() {
        // Only the first call starts the server; later calls check that it is still alive.
        Backend.start()
        // Media sources report 60,000 ms and prepare with no delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // chartDatas is static, so without clearing it lines from earlier tests would still be
        // counted.
        MainActivity.chartDatas!!.clear()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // single fails unless exactly one fragment is attached, which is the one MainActivity's
        // first creation adds.
        fragment = activity.supportFragmentManager.fragments.single() as FragmentLive
        // Waits for the server's data and the socket, so each test starts from the same loaded
        // page.
        Backend.until { text(R.id.btn_video_list) == "体育一台" && fragment.liveDatasAdapter!!.itemCount == 2 && SingleSocket.getInstance().getSocket()!!.connected() }
    }

    @After
    fun close() {
        // Takes the activity through pause, stop and destroy, leaving the next test's activity as
        // the only socket listener.
        controller.pause().stop().destroy()
    }

    @Test
    fun pageOpensWithFirstChannelPlayingAndAdShown() {
        // curMainPage is static and is set to 2 in MainActivity.onCreate.
        assertEquals(2, MainActivity.curMainPage)
        assertEquals("http://media.example/live/sport1.m3u8", player.url)
        // Waits until the shadow player reaches STARTED and the tips view has been hidden.
        Backend.until { state == State.STARTED && view(R.id.v_tips).visibility == View.GONE }
        assertEquals(View.VISIBLE, view(R.id.v_ad).visibility)
        assertEquals("春季新品 限时八折", text(R.id.tv_ad))
        // The impression is reported to the server; 7 is the ad value that the refresh test
        // replaces with 0 to hide the ad.
        Backend.until { Backend.log.contains("ad show 7") }
    }

    @Test
    fun tabsSwitchBothWays() {
        view(R.id.btn_chart).performClick()
        for (id in listOf(R.id.rv_chart, R.id.tv_tips, R.id.ed_comment, R.id.btn_send)) assertEquals(View.VISIBLE, view(id).visibility)
        assertEquals(View.GONE, view(R.id.rv_video_list).visibility)
        // The selected tab's text uses color_33.
        assertEquals(activity.getColor(R.color.color_33), activity.findViewById<TextView>(R.id.btn_chart).currentTextColor)
        view(R.id.btn_video_list).performClick()
        for (id in listOf(R.id.rv_chart, R.id.tv_tips, R.id.ed_comment, R.id.btn_send)) assertEquals(View.GONE, view(id).visibility)
        assertEquals(View.VISIBLE, view(R.id.rv_video_list).visibility)
        // Switching back gives the chat tab color_66 again.
        assertEquals(activity.getColor(R.color.color_66), activity.findViewById<TextView>(R.id.btn_chart).currentTextColor)
    }

    @Test
    fun choosingAnItemMarksItAloneAndPlaysIt() {
        val list = activity.findViewById<RecyclerView>(R.id.rv_video_list)
        // Finds the item TextView at position inside the group row, or null while that row is not
        // bound.
        val item = { group: Int, position: Int ->
            list.findViewHolderForAdapterPosition(group)?.itemView?.findViewById<LinearLayout>(R.id.v_items)?.getChildAt(position) as TextView?
        }
        // The second group may be off screen, so the list scrolls to it and waits until its row is
        // bound.
        list.scrollToPosition(1)
        Backend.until { item(1, 1) != null }
        item(1, 1)!!.performClick()
        // Waits for the rebind that draws the chosen item in LiveDatasAdapter's red.
        Backend.until { item(1, 1)?.currentTextColor == 0xFFE53935.toInt() }
        assertEquals(activity.getColor(R.color.color_66), item(1, 0)!!.currentTextColor)
        // Flattening both groups gives four flags. Only the last one, group 1 item 1, is set, so
        // choosing an item clears the choice in every group.
        assertEquals(listOf(false, false, false, true), fragment.liveViodeDatas!!.flatMap { it.list!! }.map { it.choose })
        assertEquals("财经频道", text(R.id.btn_video_list))
        Backend.until { state == State.STARTED }
        assertEquals("http://media.example/live/finance.m3u8", player.url)
    }

    @Test
    fun failingUrlShowsTips() {
        Backend.until { view(R.id.v_tips).visibility == View.GONE }
        // Makes the shadow MediaPlayer throw IOException for the news url, the item at group 1,
        // position 0.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://media.example/live/news.m3u8"), IOException())
        // Calls the fragment's listener directly, without going through the list views.
        fragment.onItemClick.click(1, 0)
        Backend.until { view(R.id.v_tips).visibility == View.VISIBLE }
    }

    @Test
    fun adClickReportsAndOpensChooserOrToasts() {
        view(R.id.btn_ad).performClick()
        // No activity handles the link yet, so the click ends in this toast.
        assertEquals("链接错误或无浏览器", toast())
        // The click is reported to the server even though it ended in the toast.
        Backend.until { Backend.log.contains("ad click 7") }
        val browse = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/spring"))
        // Registers an activity for the link's VIEW intent, so the next click starts a chooser
        // that wraps that intent.
        shadowOf(activity.packageManager).addResolveInfoForIntent(browse, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        view(R.id.btn_ad).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(browse.data, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data)
    }

    @Test
    fun chatIsSentAndComesBackIntoTheList() {
        view(R.id.btn_chart).performClick()
        view(R.id.btn_send).performClick()
        // The fragment creates the popup on the send click and keeps it in liveSendPopup.
        val popup = fragment.liveSendPopup!!
        assertTrue(popup.dialog!!.isShowing)
        popup.input.setText("进球了")
        // Child 1 is the button that LiveSendPopup adds after the input.
        popup.getChildAt(1).performClick()
        // Success shows a toast; the line then returns over the socket into chartDatas and the
        // chat list.
        Backend.until { toast() == "提交成功" && activity.findViewById<RecyclerView>(R.id.rv_chart).adapter!!.itemCount == 1 }
        assertFalse(popup.dialog!!.isShowing)
        val line = MainActivity.chartDatas!!.single()
        assertEquals("进球了", line.text)
        // With no stored nickname, the line goes out under a generated guest name: the fixed
        // prefix followed by four digits.
        assertTrue(line.nickname.matches(Regex("游客\\d{4}")))

        // Storing a nickname in the user preferences, where QUtils.getUser reads it, changes the
        // name on the next line sent.
        activity.getSharedPreferences("user", 0).edit().putString("nickname", "老王").commit()
        view(R.id.btn_send).performClick()
        fragment.liveSendPopup!!.input.setText("好球")
        fragment.liveSendPopup!!.getChildAt(1).performClick()
        Backend.until { MainActivity.chartDatas!!.size == 2 }
        assertEquals("老王", MainActivity.chartDatas!![1].nickname)

        // The comment field also opens the popup; sending it empty is refused with a toast, and
        // the popup stays open.
        view(R.id.ed_comment).performClick()
        fragment.liveSendPopup!!.getChildAt(1).performClick()
        Backend.until { toast() == "请输入聊天内容" }
        assertTrue(fragment.liveSendPopup!!.dialog!!.isShowing)
    }

    @Test
    fun refreshReloadsChannelsWhenTypeChangesElseRestartsPlay() {
        val live = Backend.data.readText()
        // Rewrites the served data: the type becomes ads, the ad value 7 becomes 0 and the first
        // channel is renamed. The test then waits for the renamed label with the ad hidden.
        Backend.data.writeText(live.replace("\"live\"", "\"ads\"").replace("\"7\"", "\"0\"").replace("体育一台", "广告一台"))
        Backend.until { text(R.id.btn_video_list) == "广告一台" && view(R.id.v_ad).visibility == View.GONE }
        // In this state is_full is false, and the fullscreen button opens no copy.
        assertFalse(fragment.is_full)
        player.fullscreenButton.performClick()
        assertNull(player.fullWindowPlayer)

        // Restoring type live with a changed ad text brings the channel label back and shows the
        // new ad text.
        Backend.data.writeText(live.replace("限时八折", "限时七折"))
        Backend.until { text(R.id.btn_video_list) == "体育一台" && text(R.id.tv_ad) == "春季新品 限时七折" }
        // With the type unchanged, a refresh keeps the same channel list object but gives the
        // player a new manager.
        val channels = fragment.liveViodeDatas
        val manager = player.manager
        Backend.data.writeText(live)
        Backend.until { text(R.id.tv_ad) == "春季新品 限时八折" && player.manager !== manager }
        assertSame(channels, fragment.liveViodeDatas)
    }

    @Test
    fun fullscreenInAndOutByItsButtonAndByTheBackKey() {
        player.fullscreenButton.performClick()
        // Entering by the button also turns the activity to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        val full = player.fullWindowPlayer!!
        // The copy is attached to the window and reports itself as fullscreen.
        assertTrue(full.isAttachedToWindow && full.isIfCurrentIsFullscreen)
        // The original player's back button shows while fullscreen and is GONE after leaving.
        assertEquals(View.VISIBLE, player.backButton.visibility)
        full.backButton.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertEquals(View.GONE, player.backButton.visibility)
        assertNull(player.fullWindowPlayer)
        // Leaving removes the copy from the view tree.
        assertFalse(full.isAttachedToWindow)

        player.fullscreenButton.performClick()
        // The back key posts code 5047 instead of finishing, which leaves fullscreen and returns
        // to portrait.
        activity.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertNull(player.fullWindowPlayer)
    }

    @Test
    fun pauseEventAndLifecyclePauseAndResume() {
        Backend.until { state == State.STARTED }
        // Code 5046 pauses playback before post returns, as the very next assertion requires.
        EventBus.getDefault().post(MessageEventBase<Any>(5046))
        assertEquals(State.PAUSED, state)
        // Starts the MediaPlayer again directly, so the lifecycle pause below has something to
        // pause.
        player.manager!!.player.start()
        controller.pause()
        assertEquals(State.PAUSED, state)
        // Resuming the activity resumes the manager, which brings the state back to STARTED.
        controller.resume()
        assertEquals(State.STARTED, state)
    }
}
