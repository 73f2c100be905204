package com.valretro.app.utils

import com.valretro.app.App

object QUtils {
    /** The login stored in the "user" preferences; none stored means logged out. */
    class User(val nickname: String) {
        val isLogin get() = nickname.isNotEmpty()
    }

    /**
     * Read fresh on every call, so a newly stored nickname applies at once.
     */
    fun getUser() = User(App.app.getSharedPreferences("user", 0).getString("nickname", "")!!)
}
