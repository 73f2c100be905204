/*
 * Holds one Socket.IO client for the whole process, created on the first getSocket call from
 * R.string.api_host. App.app must already be set by then.
 */
package com.valretro.app.net.b

import com.valretro.app.App
import com.valretro.app.R
import io.socket.client.IO
import io.socket.client.Socket

/** The single chat socket, at the backend's address. */
class SingleSocket private constructor() {
    private val chatSocket: Socket by lazy { IO.socket(App.app.getString(R.string.api_host)) }

    fun getSocket(): Socket? = chatSocket

    companion object {
        private val instance = SingleSocket()
        fun getInstance() = instance
    }
}
