/*
 * GSYVideoPlayer under its own name, constructible from code with just a Context or from XML.
 */
package com.valretro.app.ui.view.video

import android.content.Context
import android.util.AttributeSet

class GSYLiveVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GSYVideoPlayer(context, attrs)
