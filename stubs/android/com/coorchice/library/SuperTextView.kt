// Stand-in for the SuperTextView library (not served): a plain text view.
package com.coorchice.library

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class SuperTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
