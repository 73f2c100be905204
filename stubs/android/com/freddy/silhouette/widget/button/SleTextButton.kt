// Stand-in for the Silhouette library's button (not served): a plain text view.
package com.freddy.silhouette.widget.button

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class SleTextButton(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
