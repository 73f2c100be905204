/*
 * A base for fragments that runs their setup hooks in order. onCreateView keeps the activity and
 * the view inflated from getLayout, then calls initView on it. onViewCreated registers with
 * EventBus when the class carries BindEventBus, then calls initData. onDestroy unregisters.
 * MyClick sends a view's clicks to click with a fixed arg, so one override can tell views apart by
 * number.
 */
package com.valretro.app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valretro.app.eventbus.BindEventBus
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : Fragment() {
    var rootView: View? = null
    var mActivity: FragmentActivity? = null

    abstract fun getLayout(): Int
    abstract fun initView(rootView: View)
    open fun initData() {}
    open fun click(v: View?, arg: Int) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mActivity = activity
        rootView = inflater.inflate(getLayout(), container, false)
        initView(rootView!!)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs again each time the view is recreated; the isRegistered check keeps
        // EventBus from rejecting a second registration of the same fragment.
        if (javaClass.isAnnotationPresent(BindEventBus::class.java) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    inner class MyClick(private val arg: Int = 0) : View.OnClickListener {
        override fun onClick(v: View?) = click(v, arg)
    }
}
