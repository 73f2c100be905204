// Stand-in for RetrofitUrlManager (not served): sends requests under the base url to the global domain.
package me.jessyan.retrofiturlmanager

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

class RetrofitUrlManager private constructor() {
    private var baseUrl: HttpUrl? = null
    private var domain: HttpUrl? = null

    /** The base url's path is replaced by the domain's; what follows it is kept. */
    fun startAdvancedModel(baseUrl: String) {
        this.baseUrl = HttpUrl.get(baseUrl)
    }

    fun setGlobalDomain(url: String) {
        domain = HttpUrl.get(url)
    }

    fun with(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().url(redirect(chain.request().url())).build())
    }

    private fun redirect(url: HttpUrl): HttpUrl {
        val to = domain ?: return url
        val base = baseUrl?.pathSegments()?.filter { it.isNotEmpty() } ?: emptyList()
        if (url.host() != baseUrl?.host() || url.pathSegments().take(base.size) != base) return url
        val out = to.newBuilder().encodedQuery(url.encodedQuery())
        url.pathSegments().drop(base.size).forEach { out.addPathSegment(it) }
        return out.build()
    }

    companion object {
        private val instance = RetrofitUrlManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
