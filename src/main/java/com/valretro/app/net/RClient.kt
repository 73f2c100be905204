/*
 * Sends named POST calls to the backend and turns each JSON reply into a callback. The four public
 * calls differ only in their path name and in the class that data is parsed into. Each goes
 * through call, which may show a progress dialog, enqueues the request on one shared api, and
 * dismisses the dialog on either outcome.
 */
package com.valretro.app.net

import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valretro.app.bean.LiveDataBean
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The backend's calls; each answers {code: 1 when done, msg, data}. */
class RClient(private val context: Context, private val loading: Boolean) {
    interface Api {
        /**
         * The call name becomes the path relative to the base URL, and params is written as the
         * JSON body.
         */
        @POST("{call}")
        fun call(@Path("call") call: String, @Body params: Any): Call<JsonObject>
    }

    fun getLiveDatas(params: MutableMap<String, Any>, callBack: ResponseCallBack<LiveDataBean>) =
        call("getLiveDatas", params, callBack, LiveDataBean::class.java)

    fun sendChat(params: MutableMap<String, Any>, callBack: ResponseCallBack<Any>) =
        call("sendChat", params, callBack, Any::class.java)

    fun adsClick(params: MutableMap<String, Any>, callBack: ResponseCallBack<Any>) =
        call("adsClick", params, callBack, Any::class.java)

    fun adsShow(params: MutableMap<String, Any>, callBack: ResponseCallBack<Any>) =
        call("adsShow", params, callBack, Any::class.java)

    private fun <T> call(name: String, params: Any, callBack: ResponseCallBack<T>, type: Class<T>) {
        val dialog = if (loading) ProgressDialog.show(context, null, "加载中…") else null
        api.call(name, params).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                dialog?.dismiss()
                val body = response.body()
                // A missing body, or any code other than 1, goes to fail. It passes msg if
                // present, otherwise the HTTP status message; for example, a 500 reply with an
                // empty body fails with that status text.
                if (body?.get("code")?.asInt == 1) {
                    // A missing data field parses to null, and success receives that null.
                    callBack.success(gson.fromJson(body.get("data"), type))
                } else {
                    callBack.fail(body?.get("msg")?.asString ?: response.message())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                dialog?.dismiss()
                // Connection errors and replies the converter cannot parse both arrive here, with
                // the throwable's message, which may be null.
                callBack.fail(t.message)
            }
        })
    }

    companion object {
        private val gson = Gson()
        /**
         * The api is built once on first use and shared by every RClient. The RetrofitUrlManager
         * client applies the global domain that App sets. Callbacks are posted to the main looper,
         * so the dialog and views can be touched there.
         */
        private val api by lazy {
            Retrofit.Builder().baseUrl("http://api.example/index.php/apiv1/")
                .client(RetrofitUrlManager.getInstance().with(OkHttpClient.Builder()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build().create(Api::class.java)
        }

        fun getImpl(context: Context, loading: Boolean = false) = RClient(context, loading)
    }
}
