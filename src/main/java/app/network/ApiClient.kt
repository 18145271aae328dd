package app.network

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the app's server client (Retrofit with Gson). The system property `bravevel.api.host`
 * (e.g. http://127.0.0.1:8080), when set, sends every request to that host instead of the ones
 * ApiCall names, with the same path.
 */
object ApiClient {
    const val HOST_PROPERTY = "bravevel.api.host"

    fun create(): ApiCall {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                val host = System.getProperty(HOST_PROPERTY)?.let { HttpUrl.get(it) }
                if (host == null) {
                    chain.proceed(request)
                } else {
                    val url = request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build()
                    chain.proceed(request.newBuilder().url(url).build())
                }
            }
            .build()
        return Retrofit.Builder()
            .baseUrl("https://mock.apifox.cn/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiCall::class.java)
    }
}
