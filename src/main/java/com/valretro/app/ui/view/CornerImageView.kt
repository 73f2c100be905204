/*
 * Rounds the corners through the view outline and clipping, without reshaping the bitmap.
 */
package com.valretro.app.ui.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

/** An image view clipped to rounded corners. */
class CornerImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            // The radius is 8 dp in pixels; at density 2.0 that is 16 px. The rectangle follows
            // the view's current width and height.
            override fun getOutline(view: View, outline: Outline) =
                outline.setRoundRect(0, 0, view.width, view.height, 8 * resources.displayMetrics.density)
        }
        // Without clipping, the outline would shape only shadows, not the drawn image.
        clipToOutline = true
    }
}
