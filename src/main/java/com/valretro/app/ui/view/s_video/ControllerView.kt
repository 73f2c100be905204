/*
 * A LinearLayout usable from layout XML, adding no behaviour of its own.
 */
package com.valretro.app.ui.view.s_video

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ControllerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
