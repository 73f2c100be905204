// Stand-in for the popup library's entry (not served): its popup builder.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

object XPopup {
    class Builder(context: Context?) {
        private var softInput = false
        /**
         * Defaults to false here, unlike XPopup, where a touch outside dismisses the popup unless
         * dismissOnTouchOutside(false) is called.
         */
        private var dismissOutside = false

        fun autoOpenSoftInput(autoOpenSoftInput: Boolean) = apply { softInput = autoOpenSoftInput }

        fun dismissOnTouchOutside(dismissOnTouchOutside: Boolean) = apply { dismissOutside = dismissOnTouchOutside }

        fun asCustom(popup: BasePopupView?): BasePopupView = popup!!.also {
            it.softInput = softInput
            it.dismissOutside = dismissOutside
        }
    }
}
