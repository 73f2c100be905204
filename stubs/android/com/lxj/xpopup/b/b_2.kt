// Stand-in for the popup library's builder (not served).
package com.lxj.xpopup.b

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

class b_2(context: Context?) {
    private var softInput = false
    private var dismissOutside = false

    fun I(autoOpenSoftInput: Boolean) = apply { softInput = autoOpenSoftInput }

    fun H(dismissOnTouchOutside: Boolean) = apply { dismissOutside = dismissOnTouchOutside }

    fun t(popup: BasePopupView?): BasePopupView = popup!!.also {
        it.softInput = softInput
        it.dismissOutside = dismissOutside
    }
}
