/*
 * Builds Retrofit services that share one OkHttp client and return LiveData. Each request passes
 * through the client's interceptor, which rewrites its origin, adds the token and lets the account
 * manager inspect the response. Gson then converts the body. The call adapter wraps each call so
 * that it runs only once, when first observed.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.app.user.account.business.UserAccountManager
import com.cyratia.common.network.ResponseResult
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/** Builds the backend's Retrofit services. */
object ServiceCreator {

    /**
     * Sends the user's token, points each request at the current UrlConfig.baseUrl (so services
     * built before the setting changed follow it) and hands every response to checkUnauthorized.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val base = UrlConfig.baseUrl.toHttpUrl()
        val request = chain.request().newBuilder()
            .url(chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build())
        UserAccountManager.instance.getCurrentUser()?.token?.let { request.header("token", it) }
        // checkUnauthorized sees every response, error or not, before Retrofit reads it.
        chain.proceed(request.build()).also { UserAccountManager.instance.checkUnauthorized(it) }
    }.build()

    /**
     * A new Retrofit per call, all on the shared client; Retrofit rejects a baseUrl whose path
     * does not end in '/'.
     */
    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(UrlConfig.baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(LiveDataCallAdapterFactory)
        .build()
        .create(service)

    /**
     * Serves methods returning LiveData<ResponseResult<…>>: the call starts when the LiveData gets
     * its first observer and posts one value; a failed call posts a ResponseResult with the HTTP
     * code (or -1) and the reason.
     */
    private object LiveDataCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != LiveData::class.java) return null
            // The LiveData's type argument, such as ResponseResult<User> for
            // LiveData<ResponseResult<User>>, is what Gson parses the body into.
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, LiveData<Any>> {
                override fun responseType(): Type = bodyType

                override fun adapt(call: Call<Any>): LiveData<Any> = object : LiveData<Any>() {
                    private val started = AtomicBoolean()

                    override fun onActive() {
                        // onActive runs every time observers go from none to some, and a Call can
                        // be enqueued only once.
                        if (!started.compareAndSet(false, true)) return
                        call.enqueue(object : Callback<Any> {
                            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                                // A missing body, as on a 404, becomes a result carrying 404 and
                                // the HTTP reason.
                                postValue(response.body() ?: ResponseResult<Any>(response.code(), response.message(), null))
                            }

                            override fun onFailure(call: Call<Any>, t: Throwable) {
                                postValue(ResponseResult<Any>(-1, t.message, null))
                            }
                        })
                    }
                }
            }
        }
    }
}
