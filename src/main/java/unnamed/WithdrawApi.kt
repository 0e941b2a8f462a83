/*
 * Retrofit endpoints for wallet withdrawal: account info, withdrawal options, performing a
 * withdrawal and a paged record list. Each returns LiveData of ResponseResult, so results are
 * observed rather than awaited, which needs a LiveData call adapter on the Retrofit instance.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.app.user.wallet.datasource.network.PagingBody
import com.app.user.wallet.datasource.network.WalletBean
import com.app.user.wallet.datasource.network.WithdrawMoneyBean
import com.app.user.wallet.datasource.network.WithdrawRecordJson
import com.app.user.wallet.datasource.network.WithdrawResultBean
import com.cyratia.common.network.ResponseResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WithdrawApi {
    /**
     * 用户账号信息
     */
    @GET("wzWithdraw/userAccount")
    fun fetchUserAccount(): LiveData<ResponseResult<WalletBean>>

    /**
     * 提现配置
     */
    @GET("wzWithdraw/withdarwConfig")
    fun fetchWithdrawConfig(): LiveData<ResponseResult<MutableList<WithdrawMoneyBean>>>

    /**
     * 执行提现
     */
    @GET("wzWithdraw/doWithDarw")
    fun doWithdraw(@Query("param") param: String): LiveData<ResponseResult<WithdrawResultBean>>

    /**
     * 提现记录列表
     */
    @POST("wzWithdraw/withDarwList")
    fun fetchWithdrawRecords(@Body body: PagingBody): LiveData<ResponseResult<WithdrawRecordJson>>
}
