package com.valretro.app.net.b

import com.valretro.app.App
import com.valretro.app.R
import io.socket.client.IO
import io.socket.client.Socket

/** The single chat socket, at the backend's address. */
class a private constructor() {
    private val socket: Socket by lazy { IO.socket(App.app.getString(R.string.api_host)) }

    fun c(): Socket? = socket

    companion object {
        private val instance = a()
        fun b() = instance
    }
}
