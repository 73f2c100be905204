/*
 * Hosts the live page and relays socket events to EventBus. On first creation it adds FragmentLive
 * into the content view, then listens on the shared socket. A "chat" message is parsed into a
 * LiveChartBean, appended to the static chartDatas on the UI thread and announced as code 5044. A
 * "refresh" message posts 5045. The back key posts 5047 instead of finishing. onDestroy removes
 * every socket listener.
 */
package com.valretro.app.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.valretro.app.bean.LiveChartBean
import com.valretro.app.eventbus.MessageEventBase
import com.valretro.app.net.b.SingleSocket
import com.valretro.app.ui.fragment.FragmentLive
import org.greenrobot.eventbus.EventBus

class MainActivity : FragmentActivity() {
    companion object {
        var chartDatas: MutableList<LiveChartBean>? = ArrayList()
        var curMainPage = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        curMainPage = 2
        // After recreation the fragment manager restores FragmentLive itself; adding another here
        // would stack two pages.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, FragmentLive()).commit()
        }
        val socket = SingleSocket.getInstance().getSocket()!!
        socket.on("chat") { args ->
            val line = Gson().fromJson(args[0].toString(), LiveChartBean::class.java)
            runOnUiThread {
                chartDatas!!.add(line)
                post(5044)
            }
        }
        socket.on("refresh") { runOnUiThread { post(5045) } }
        socket.connect()
    }

    override fun onDestroy() {
        SingleSocket.getInstance().getSocket()!!.off()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = post(5047)

    private fun post(code: Int) = EventBus.getDefault().post(MessageEventBase<Any>(code))
}
