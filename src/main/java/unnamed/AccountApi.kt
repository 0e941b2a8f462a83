/*
 * Declares the account endpoints as Retrofit calls, each returning its response as LiveData of
 * ResponseResult; create obtains the implementation from ServiceCreator.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.app.user.account.datasource.network.PhoneLoginBody
import com.app.user.account.datasource.network.UserBean
import com.app.user.account.datasource.network.WxLoginBody
import com.cyratia.common.network.ResponseResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountApi {
    @POST("user/login/phone")
    fun loginWithPhone(@Body body: PhoneLoginBody): LiveData<ResponseResult<UserBean>>

    /**
     * Retrofit leaves a null inviteCode out of the query string instead of sending an empty value.
     */
    @POST("user/login/wx")
    fun loginWithWx(@Body body: WxLoginBody, @Query("inviteCode") inviteCode: String?): LiveData<ResponseResult<UserBean>>

    @GET("user/settings")
    fun fetchSettings(): LiveData<ResponseResult<Any>>

    /** Closes the account on the server. */
    @POST("user/logout")
    fun logout(): LiveData<ResponseResult<Any>>

    companion object {
        // Each call asks ServiceCreator again; AccountRepositoryImpl keeps a single instance
        // through its lazy.
        fun create(): AccountApi = ServiceCreator.create(AccountApi::class.java)
    }
}
