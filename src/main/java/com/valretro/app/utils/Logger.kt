/*
 * Writes one info-level line to the Android log under the given tag.
 */
package com.valretro.app.utils

import android.util.Log

object Logger {
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
