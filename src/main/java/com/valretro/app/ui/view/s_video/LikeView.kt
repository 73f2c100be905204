/*
 * A RelativeLayout usable from layout XML, adding no behaviour of its own.
 */
package com.valretro.app.ui.view.s_video

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class LikeView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
