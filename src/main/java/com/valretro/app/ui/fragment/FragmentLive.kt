/*
 * Shows a live video stream with a chat list, a channel list and an optional ad banner. initData
 * builds the orientation helper and both adapters, fills the chat from MainActivity.chartDatas,
 * then calls getData. getData fetches the live data, logs into the chat socket with vid, shows the
 * ad and, when the response type changes, selects the first channel and calls showVideo to
 * configure and start the player. Tapping a channel, EventBus codes and lifecycle callbacks all
 * act on shared state (mUrl, vid, ads_type, is_full) and on whichever player getCurPlay returns.
 */
package com.valretro.app.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.coorchice.library.SuperTextView
import com.danikula.videocache.HttpProxyCacheServer
import com.freddy.silhouette.widget.button.SleTextButton
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.valretro.app.R
import com.valretro.app.bean.AdsIndexBean
import com.valretro.app.bean.LiveChartBean
import com.valretro.app.bean.LiveDataBean
import com.valretro.app.eventbus.MessageEventBase
import com.valretro.app.eventbus.BindEventBus
import com.valretro.app.net.RClient
import com.valretro.app.net.ResponseCallBack
import com.valretro.app.net.b.SingleSocket
import com.valretro.app.ui.activity.MainActivity
import com.valretro.app.ui.adapter.LiveChartAdapter
import com.valretro.app.ui.adapter.LiveDatasAdapter
import com.valretro.app.ui.base.BaseFragment
import com.valretro.app.ui.view.LiveSendPopup
import com.valretro.app.ui.view.video.GSYLiveVideoPlayer
import com.valretro.app.ui.view.video.GSYVideoPlayer
import com.valretro.app.ui.view.video.GSYVideoOptionBuilder
import com.valretro.app.ui.view.video.OrientationUtils
import com.valretro.app.utils.Logger
import com.valretro.app.utils.QUtils
import com.valretro.app.utils.ToastUtils
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

@BindEventBus
class FragmentLive : BaseFragment() {

    /**
     * Created in initData. showFull, the player callbacks and onDestroy read it, so initData must
     * run before any of them.
     */
    private lateinit var orientationUtils: OrientationUtils
    lateinit var gsyVideoOption: GSYVideoOptionBuilder
    private var proxyCacheServer: HttpProxyCacheServer? = null
    /**
     * Becomes false when the last fetched response has type "ads". The fullscreen button does
     * nothing while it is false, and it stays true until the first fetch succeeds.
     */
    var is_full = true
    var chartAdapter: LiveChartAdapter? = null
    var liveDatasAdapter: LiveDatasAdapter? = null
    var liveSendPopup: LiveSendPopup? = null
    /**
     * After changChartUI runs, this refers to the same list object as MainActivity.chartDatas
     * rather than to a copy.
     */
    var chartDatas:MutableList<LiveChartBean>? = null
    /**
     * Channel groups from the server. Each group's list holds entries carrying playurl, name and a
     * chosen flag that the adapter reads.
     */
    var liveViodeDatas:MutableList<LiveDataBean.channelBean>? = null
    /**
     * Play URL that showVideo passes to the player. It is set from the first entry on fetch or
     * from the tapped entry.
     */
    var mUrl:String = ""
    /**
     * Room id from the last successful fetch, emitted with "login" on the socket. onResume skips
     * the login until this has been filled.
     */
    var vid:String = ""
    /**
     * Guest name picked once per fragment instance with a suffix in 1000..9999, such as 4821. It
     * is sent as the nickname when the user is not logged in.
     */
    var nicename = "游客"+(1000..9999).random()+""
    /**
     * Holds the type of the previous response. getData compares it with the new type to decide
     * whether to rebuild the player or just restart it.
     */
    var ads_type = ""
    var adBean:AdsIndexBean.AdsBean? = null

    /**
     * Clears the chosen flag on every entry of every group, then sets it on the tapped one, so
     * exactly one entry is marked. It then pushes the list back to the adapter, copies the entry
     * name onto the tab button and calls showVideo, which rebuilds the player with the new mUrl.
     */
    val onItemClick: LiveDatasAdapter.ItemClickListener = object : LiveDatasAdapter.ItemClickListener {
        override fun click(groupPosition:Int, position:Int) {
            mUrl = liveViodeDatas!![groupPosition].list!![position].playurl
            // For an empty list, 0..-1 is an empty range, so the loop body does not run.
            for (i in 0..liveViodeDatas!!.size-1){
                for (j in 0..liveViodeDatas!![i].list!!.size-1){
                    liveViodeDatas!![i].list!![j].set_choose(false)
                }
            }
            liveViodeDatas!![groupPosition].list!![position].set_choose(true)
            liveDatasAdapter?.setList(liveViodeDatas)
            liveDatasAdapter?.notifyDataSetChanged()
            requireView().findViewById<TextView>(R.id.btn_video_list).text = liveViodeDatas!![groupPosition].list!![position].name
            showVideo()
        }
    }

    /**
     * Returns the fullscreen window player while one exists, otherwise the inline player. This way
     * start, pause, resume and release act on whichever player is showing.
     */
    private fun getCurPlay(): GSYVideoPlayer {
        return if (rootView?.findViewById<GSYLiveVideoPlayer>(R.id.live_player)?.fullWindowPlayer != null) {
            rootView?.findViewById<GSYLiveVideoPlayer>(R.id.live_player)?.fullWindowPlayer!!
        } else {
            rootView?.findViewById<GSYLiveVideoPlayer>(R.id.live_player)!!
        }
    }

    private fun getData() {

        // Each of the four request methods sets this base URL on RetrofitUrlManager before it
        // sends its request.
        RetrofitUrlManager.getInstance().startAdvancedModel("http://api.example/index.php/apiv1/")
        var params: MutableMap<String, Any> = LinkedHashMap()
        RClient.getImpl(this.mActivity!!, true).getLiveDatas(
            params,
            object : ResponseCallBack<LiveDataBean>() {
                override fun fail(msg: String?) {
                    ToastUtils.showMessage(mActivity!!, msg!!)
                }
                override fun success(resultBean: LiveDataBean?) {
                    if (resultBean != null) {
                        is_full = resultBean.type != "ads"
                        vid = resultBean.vid
                        //登录socket聊天
                        SingleSocket.getInstance().getSocket()!!.emit("login", vid)
                        //广告
                        if (resultBean.ads != null && resultBean.ads!!.id != "0") {
                            adBean = resultBean.ads
                            requireView().findViewById<ConstraintLayout>(R.id.v_ad).visibility = View.VISIBLE
                            Glide.with(context!!)
                                .load(resultBean.ads!!.pic)
                                .into(requireView().findViewById<ImageView>(R.id.iv_ad))
                            requireView().findViewById<TextView>(R.id.tv_ad).text = resultBean.ads!!.text
                            adsShow(adBean!!.id)
                        } else {
                            requireView().findViewById<ConstraintLayout>(R.id.v_ad).visibility = View.GONE
                        }

                        //播放地址
                        if (ads_type != resultBean.type){
                            // An empty channel list leaves the old list, mUrl and player
                            // untouched.
                            if (resultBean.channel!!.size>0){
                                liveViodeDatas = resultBean.channel
                                //默认第一个选中
                                if (liveViodeDatas!!.size>0 && liveViodeDatas!![0].list!!.size>0) {
                                    mUrl = liveViodeDatas!![0].list!![0].playurl
                                    liveViodeDatas!![0].list!![0].set_choose(true)
                                    requireView().findViewById<TextView>(R.id.btn_video_list).text = liveViodeDatas!![0].list!![0].name
                                }
                                Logger.i("2222", "${liveViodeDatas!!.size}")
                                liveDatasAdapter?.setList(liveViodeDatas)
                                liveDatasAdapter?.notifyDataSetChanged()
                                showVideo()
                            }
                        }else{
                            getCurPlay().startPlayLogic()
                        }
                        // Stored after both branches so that the next fetch compares against this
                        // response.
                        ads_type = resultBean.type
                    }
                }
            })
    }
    /**
     * Opens the URL with ACTION_VIEW through a chooser, but only when some activity can resolve
     * it. Otherwise it shows a toast.
     */
    private fun selectBrowser(url:String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url) // Web地址
        if (intent.resolveActivity(mActivity!!.getPackageManager()) != null) {
            intent.resolveActivity(mActivity!!.getPackageManager())
            startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            ToastUtils.showMessage(mActivity!!, "链接错误或无浏览器")
        }
    }

    /**
     * Posts the text together with a nickname: the account nickname when the user is logged in,
     * otherwise nicename. On success it dismisses the input popup if one was created.
     */
    private fun sendChat(content:String) {

        RetrofitUrlManager.getInstance().startAdvancedModel("http://api.example/index.php/apiv1/")
        var params: MutableMap<String, Any> = LinkedHashMap()
        params.put("text", content)
        if (QUtils.getUser().isLogin) {
            params.put("nickname", QUtils.getUser().nickname)
        }else {
            params.put("nickname", nicename)
        }

        RClient.getImpl(requireContext(), true).sendChat(params,
            object : ResponseCallBack<Any>() {
                override fun fail(msg: String?) {
                    ToastUtils.showMessage(requireContext(), msg!!)
                }
                override fun success(resultBean: Any?) {
                    if (liveSendPopup!=null){
                        liveSendPopup?.dismiss()
                    }
                    ToastUtils.showMessage(requireContext(), "提交成功")
                }
            })
    }

    /**
     * Reports an ad click, sending the given id under "aid". Success is ignored and a failure is
     * shown as a toast.
     */
    fun adsClick(vid:String){
        RetrofitUrlManager.getInstance().startAdvancedModel("http://api.example/index.php/apiv1/")
        var params: MutableMap<String, Any> = LinkedHashMap()
        params.put("aid", vid)
        RClient.getImpl(this.mActivity!!).adsClick(
            params,
            object : ResponseCallBack<Any>() {
                override fun fail(msg: String?) {
                    ToastUtils.showMessage(mActivity!!, msg.toString())
                }
                override fun success(resultBean: Any?) {
                }
            })
    }

    /**
     * Reports an ad impression the same way adsClick reports a click, under "aid".
     */
    fun adsShow(vid:String){
        RetrofitUrlManager.getInstance().startAdvancedModel("http://api.example/index.php/apiv1/")
        var params: MutableMap<String, Any> = LinkedHashMap()
        params.put("aid", vid)
        RClient.getImpl(this.mActivity!!).adsShow(
            params,
            object : ResponseCallBack<Any>() {
                override fun fail(msg: String?) {
                    ToastUtils.showMessage(mActivity!!, msg.toString())
                }
                override fun success(resultBean: Any?) {
                }
            })
    }

    /**
     * Adopts MainActivity.chartDatas only when it is non-empty and then scrolls to the last index
     * so the newest message shows. For example, 12 messages scroll to position 11.
     */
    fun changChartUI(){
        if (MainActivity.chartDatas?.size!! > 0){
            chartDatas = MainActivity.chartDatas
            chartAdapter?.setList(chartDatas)
            chartAdapter?.notifyDataSetChanged()
            rootView?.findViewById<RecyclerView>(R.id.rv_chart)?.scrollToPosition(chartDatas!!.size-1)
        }
    }

    /**
     * arg comes from the MyClick instances set in initView. The chat tab passes 1, the channel tab
     * passes 2, and the other buttons use MyClick().
     */
    override fun click(v: View?, arg: Int) {
        when (v!!.id) {
            R.id.btn_chart, R.id.btn_video_list -> {
                // Chat tab: highlights the chat button and enlarges it to 16sp, shows the chat
                // list, tips, comment field and send button, and hides the channel list.
                if (arg == 1) {
                    requireView().findViewById<TextView>(R.id.btn_chart).setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
                    requireView().findViewById<TextView>(R.id.btn_video_list).setTextColor(ContextCompat.getColor(requireContext(), R.color.color_66))
                    requireView().findViewById<TextView>(R.id.btn_chart).setBackgroundResource(R.drawable.bg_live_btn_nomore)
                    requireView().findViewById<TextView>(R.id.btn_video_list).setBackgroundResource(R.drawable.bg_live_btn1)
                    requireView().findViewById<TextView>(R.id.btn_video_list).textSize = 14f
                    requireView().findViewById<TextView>(R.id.btn_chart).textSize = 16f
                    rootView?.findViewById<RecyclerView>(R.id.rv_video_list)?.visibility = View.GONE
                    rootView?.findViewById<RecyclerView>(R.id.rv_chart)?.visibility = View.VISIBLE
                    rootView?.findViewById<TextView>(R.id.tv_tips)?.visibility = View.VISIBLE
                    rootView?.findViewById<SleTextButton>(R.id.ed_comment)?.visibility = View.VISIBLE
                    rootView?.findViewById<SuperTextView>(R.id.btn_send)?.visibility = View.VISIBLE
                } else if (arg == 2) {
                    requireView().findViewById<TextView>(R.id.btn_video_list).setTextColor(ContextCompat.getColor(requireContext(), R.color.color_33))
                    requireView().findViewById<TextView>(R.id.btn_chart).setTextColor(ContextCompat.getColor(requireContext(), R.color.color_66))
                    requireView().findViewById<TextView>(R.id.btn_video_list).setBackgroundResource(R.drawable.bg_live_btn_nomore)
                    requireView().findViewById<TextView>(R.id.btn_chart).setBackgroundResource(R.drawable.bg_live_btn)
                    requireView().findViewById<TextView>(R.id.btn_video_list).textSize = 16f
                    requireView().findViewById<TextView>(R.id.btn_chart).textSize = 14f
                    rootView?.findViewById<RecyclerView>(R.id.rv_video_list)?.visibility = View.VISIBLE
                    rootView?.findViewById<RecyclerView>(R.id.rv_chart)?.visibility = View.GONE
                    rootView?.findViewById<TextView>(R.id.tv_tips)?.visibility = View.GONE
                    rootView?.findViewById<SleTextButton>(R.id.ed_comment)?.visibility = View.GONE
                    rootView?.findViewById<SuperTextView>(R.id.btn_send)?.visibility = View.GONE
                }
            }
            R.id.btn_ad -> {
                // Records the click first, then opens the ad URL.
                if(adBean != null && adBean!!.id != null){
                    adsClick(adBean!!.id)
                    selectBrowser(adBean!!.url)
                }
            }
            // Both the comment field and the send button open the same input popup, and its
            // confirm callback calls sendChat.
            R.id.btn_send, R.id.ed_comment -> {

                liveSendPopup = LiveSendPopup(requireContext(), "发送", object : LiveSendPopup.OnClickListener {
                    override fun clickConfirm(content:String) {
                        sendChat(content)
                    }
                })
                // The popup opens the soft keyboard on show and closes when the user touches
                // outside it.
                com.lxj.xpopup.XPopup.Builder(context).autoOpenSoftInput(true).dismissOnTouchOutside(true).asCustom(liveSendPopup).show()
            }
        }
    }

    /**
     * Order matters here. The helper starts disabled, and onPrepared enables it. The inline back
     * button is hidden, fullscreen is gated by is_full, adapters are attached before changChartUI
     * and getData fill them, and the fetch runs last.
     */
    override fun initData() {
        super.initData()
        orientationUtils = OrientationUtils(mActivity, requireView().findViewById<GSYLiveVideoPlayer>(R.id.live_player))
        orientationUtils.setEnable(false)
        rootView?.findViewById<GSYLiveVideoPlayer>(R.id.live_player)?.backButton?.visibility = View.GONE
        rootView?.findViewById<GSYLiveVideoPlayer>(R.id.live_player)?.fullscreenButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (is_full) {
                    showFull()
                }
            }
        })
        chartDatas = ArrayList()
        liveViodeDatas = ArrayList()
        chartAdapter =  LiveChartAdapter()
        rootView?.findViewById<RecyclerView>(R.id.rv_chart)?.adapter = chartAdapter
        liveDatasAdapter =  LiveDatasAdapter(onItemClick)
        rootView?.findViewById<RecyclerView>(R.id.rv_video_list)?.adapter = liveDatasAdapter
        changChartUI()
        getData()
    }
    /**
     * Layout resource inflated for this fragment.
     */
    override fun getLayout(): Int = R.layout.fragment_live

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView(rootView: View) {
        rootView.findViewById<TextView>(R.id.btn_chart).setOnClickListener(MyClick(1))
        rootView.findViewById<TextView>(R.id.btn_video_list).setOnClickListener(MyClick(2))
        rootView.findViewById<SleTextButton>(R.id.btn_ad).setOnClickListener(MyClick())
        rootView.findViewById<SleTextButton>(R.id.ed_comment).setOnClickListener(MyClick())
        rootView.findViewById<SuperTextView>(R.id.btn_send).setOnClickListener(MyClick())
        rootView.findViewById<RecyclerView>(R.id.rv_chart).layoutManager = LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.rv_video_list).layoutManager = LinearLayoutManager(context)
    }

    /**
     * Disables rotation and releases whichever player is current, which is the fullscreen one if
     * it is still open.
     */
    override fun onDestroy() {
        super.onDestroy()
        orientationUtils.setEnable(false)
        getCurPlay().release()
    }

    /**
     * Code 5044 re-emits the socket login and refreshes the chat. Code 5045 refetches the live
     * data. Code 5046 pauses the current player. Code 5047 returns to portrait and leaves the
     * fullscreen window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEventBase<Any>?) {
        if (event!=null && event.code == 5044) {
            //登录socket聊天
            SingleSocket.getInstance().getSocket()!!.emit("login", vid)
            changChartUI()
        } else if (event!=null && event.code == 5045) {
            getData()
        } else if (event!=null && event.code == 5046) {
            getCurPlay().onVideoPause()
        } else if (event!=null && event.code == 5047) {
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo()
            }
            if (GSYVideoManager.backFromWindowFull(context)) {

            }
        }

    }

    /**
     * Pauses whichever player is current so playback stops while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        getCurPlay().onVideoPause()
    }

    /**
     * Acts only when MainActivity.curMainPage is 2. It logs into the room again once vid is known
     * and resumes the current player.
     */
    override fun onResume() {
        super.onResume()
        if (MainActivity.curMainPage == 2) {
            if (vid != "") {
                //登录socket聊天
                SingleSocket.getInstance().getSocket()!!.emit("login", vid)
            }
            getCurPlay().onVideoResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Rotates through resolveByClick unless the screen type is already 1, then opens the
     * fullscreen window player, which getCurPlay returns from then on.
     */
    fun showFull() {
        //通过 orientationUtils 来处理屏幕的旋转
        if (orientationUtils.getScreenType() !=1) {
            orientationUtils.resolveByClick()
        }
        getCurPlay().startWindowFullscreen(context, true, true)
    }

    /**
     * Uses the system player manager and builds fresh options on every call from the current mUrl,
     * then applies them to the current player and starts playback. Callers must set mUrl first.
     */
    fun showVideo() {
        com.shuyu.gsyvideoplayer.player.PlayerFactory.setPlayManager(com.shuyu.gsyvideoplayer.player.SystemPlayerManager::class.java)
        GSYVideoOptionBuilder()
            .setIsTouchWiget(true)
            .setLooping(false)
            .setMute(false)
            .setUrl( mUrl)
            .setKeepScreenOn(true)
            .setEnlargeImageRes(R.mipmap.icon_vod_magnify)
            .setShowFullButton(true)
            .setVideoAllCallBack(object : com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                override fun onAutoComplete(url: String, vararg objects: Any) {}
                // While fullscreen, the inline player's back button is shown.
                override fun onEnterFullscreen(url: String?, vararg objects: Any) {
                    super.onEnterFullscreen(url, *objects)
                    rootView?.findViewById<GSYLiveVideoPlayer>(R.id.live_player)?.backButton?.visibility = View.VISIBLE
                }
                // Returns to portrait and, if the current player is still fullscreen, backs out of
                // it, then hides the inline back button again.
                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    if (orientationUtils != null) {
                        orientationUtils.backToProtVideo()
                    }
                    if (getCurPlay().getCurrentPlayer().isIfCurrentIsFullscreen) {
                        getCurPlay().onBackFullscreen()
                    }
                    rootView?.findViewById<GSYLiveVideoPlayer>(R.id.live_player)?.backButton?.visibility = View.GONE
                }
                // Rotation is enabled only once a stream is prepared, and the tips overlay is
                // hidden.
                override fun onPrepared(url: String?, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    orientationUtils.setEnable(true)
                    requireView().findViewById<ConstraintLayout>(R.id.v_tips).visibility = View.GONE
                }
                // A play error shows the tips overlay again over the player.
                override fun onPlayError(url: String?, vararg objects: Any) {
                    super.onPlayError(url, *objects)
                    requireView().findViewById<ConstraintLayout>(R.id.v_tips).visibility = View.VISIBLE
                }
            })
            .build(getCurPlay())
        // Starts playback on the player that the options were just built onto.
        getCurPlay().startPlayLogic()
    }

}
