// Stand-in for the popup library's popup base (not served): its content shown in a dialog at the bottom.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout

open class BasePopupView(context: Context) : LinearLayout(context) {
    var softInput = false
    var dismissOutside = false
    var dialog: Dialog? = null

    fun show() = apply {
        dialog = Dialog(context).apply {
            setContentView(this@BasePopupView)
            setCanceledOnTouchOutside(dismissOutside)
            window?.setGravity(Gravity.BOTTOM)
            if (softInput) window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            show()
        }
    }

    fun dismiss() = dialog?.dismiss()
}
