/*
 * Exposes the four AccountApi calls as suspend functions. Each one creates the request's LiveData,
 * hands it with a private observer to RequestExecutor and then suspends. The observer's first
 * onChanged casts the value and resumes the caller with it. The AccountApi service is created
 * once, on the first call that touches api.
 */
package unnamed

import androidx.lifecycle.Observer
import com.app.user.account.datasource.network.PhoneLoginBody
import com.app.user.account.datasource.network.UserBean
import com.app.user.account.datasource.network.WxLoginBody
import com.cyratia.common.network.ResponseResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Turns RequestExecutor's observer callbacks into suspend calls. Each call stays suspended until
 * its observer gets a value, and resumes with that value.
 */
class AccountRepositoryImpl : AccountRepository {
    private val clientLazy: Lazy<AccountClient> = lazy {
        AccountClient()
    }

    /**
     * Reads through _apiLazy on every access; Kotlin's default lazy is synchronized, so concurrent
     * first calls still create only one service.
     */
    private val api: AccountApi
        get() = _apiLazy.value

    /**
     * AccountApi.create() runs on first use of api, not when this repository is built.
     */
    private val _apiLazy: Lazy<AccountApi> = lazy {
        AccountApi.create()
    }

    /**
     * The suspendCoroutine block runs before suspending, so the request is built and handed off on
     * the caller's thread; the continuation it gets is intercepted, so resuming is dispatched back
     * to the caller's dispatcher.
     */
    suspend fun loginWithPhone(loginBody: PhoneLoginBody): ResponseResult<UserBean> {
        // A continuation may be resumed only once, so a second onChanged for the same call throws
        // IllegalStateException. If no value ever arrives, the caller stays suspended.
        return suspendCoroutine { continuation ->
            RequestExecutor.execute(
                api.loginWithPhone(loginBody),
                PhoneLoginResultObserver(continuation)
            )
        }
    }

    /**
     * Follows the same pattern as loginWithPhone; inviteCode goes straight into the query, null
     * included.
     */
    suspend fun loginWithWx(loginBody: WxLoginBody, inviteCode: String?): ResponseResult<UserBean> {
        return suspendCoroutine { continuation ->
            RequestExecutor.execute(
                api.loginWithWx(loginBody, inviteCode),
                WxLoginResultObserver(continuation)
            )
        }
    }

    suspend fun fetchSettings(): ResponseResult<Any> {
        return suspendCoroutine { continuation ->
            RequestExecutor.execute(
                api.fetchSettings(),
                GenericResultObserver(continuation)
            )
        }
    }

    /**
     * Resumes through VoidResultObserver, which behaves exactly like GenericResultObserver.
     */
    suspend fun logout(): ResponseResult<Any> {
        return suspendCoroutine { continuation ->
            RequestExecutor.execute(
                api.logout(),
                VoidResultObserver(continuation)
            )
        }
    }

    /**
     * The cast checks only the ResponseResult class, not its type argument. A value of another
     * class throws ClassCastException in onChanged, and the caller is never resumed.
     */
    private class GenericResultObserver(
        private val continuation: Continuation<ResponseResult<Any>>
    ) : Observer<Any> {
        override fun onChanged(value: Any) {
            @Suppress("UNCHECKED_CAST")
            deliver(value as ResponseResult<Any>)
        }

        private fun deliver(result: ResponseResult<Any>) {
            // Resuming here makes fetchSettings return this result.
            continuation.resume(result)
        }
    }

    /**
     * Does the same cast and resume as GenericResultObserver, as a separate class that serves
     * logout.
     */
    private class VoidResultObserver(
        private val continuation: Continuation<ResponseResult<Any>>
    ) : Observer<Any> {
        override fun onChanged(value: Any) {
            @Suppress("UNCHECKED_CAST")
            deliver(value as ResponseResult<Any>)
        }

        private fun deliver(result: ResponseResult<Any>) {
            continuation.resume(result)
        }
    }

    /**
     * Differs from PhoneLoginResultObserver only in which call it serves; both deliver
     * ResponseResult<UserBean>.
     */
    private class WxLoginResultObserver(
        private val continuation: Continuation<ResponseResult<UserBean>>
    ) : Observer<Any> {
        override fun onChanged(value: Any) {
            @Suppress("UNCHECKED_CAST")
            deliver(value as ResponseResult<UserBean>)
        }

        private fun deliver(result: ResponseResult<UserBean>) {
            continuation.resume(result)
        }
    }

    private class PhoneLoginResultObserver(
        private val continuation: Continuation<ResponseResult<UserBean>>
    ) : Observer<Any> {
        /**
         * Because of erasure, only ResponseResult is checked here; a result whose data is not a
         * UserBean passes this cast and fails later, where that data is read as one.
         */
        override fun onChanged(value: Any) {
            @Suppress("UNCHECKED_CAST")
            deliver(value as ResponseResult<UserBean>)
        }

        private fun deliver(result: ResponseResult<UserBean>) {
            continuation.resume(result)
        }
    }
}
