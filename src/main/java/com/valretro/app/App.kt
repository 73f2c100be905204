/*
 * The Application stores itself in App.app so that code without a Context can reach resources. It
 * also sets RetrofitUrlManager's global domain from R.string.api_host.
 */
package com.valretro.app

import android.app.Application
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
        RetrofitUrlManager.getInstance().setGlobalDomain(getString(R.string.api_host))
    }

    companion object {
        lateinit var app: App
    }
}
