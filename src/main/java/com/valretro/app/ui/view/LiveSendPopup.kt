/*
 * Builds its content in code: an EditText kept in input, followed by a button.
 */
package com.valretro.app.ui.view

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.lxj.xpopup.core.BasePopupView

/** A chat input with a button that hands the text to clickConfirm. */
class LiveSendPopup(context: Context, text: String, listener: OnClickListener) : BasePopupView(context) {
    interface OnClickListener {
        fun clickConfirm(content: String)
    }

    val input = EditText(context)

    init {
        addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(Button(context).apply {
            // this.text is the button's label; the bare text is the constructor argument.
            this.text = text
            // The field is read on each press, so an empty field hands over an empty string.
            setOnClickListener { listener.clickConfirm(input.text.toString()) }
        })
    }
}
