/*
 * Declares the Retrofit feedback endpoints: save, list top-level and child entries, update, and
 * read a reminder flag. Saving suspends and returns the result directly, while the others return
 * LiveData, which needs a LiveData call adapter on the Retrofit instance.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.app.feedback.datasource.network.FeedbackReq
import com.app.feedback.datasource.network.FeedbackUpdateReq
import com.cyratia.common.bean.FeedBackDetailData
import com.cyratia.common.bean.FeedBackListData
import com.cyratia.common.bean.FeedBackUpdateData
import com.cyratia.common.network.ResponseResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FeedbackApi {

    @POST("feedback/save")
    suspend fun submitFeedback(@Body req: FeedbackReq): ResponseResult<String>


    @GET("feedback/list/major")

fun getMajorFeedbacks(): LiveData<ResponseResult<List<FeedBackListData>>>


    @GET("feedback/list/minor")

fun getMinorFeedbacks(@Query("parentId") parentId: String): LiveData<ResponseResult<List<FeedBackDetailData>>>

    @POST("feedback/update")

fun updateFeedback(
        @Body req: FeedbackUpdateReq
    ): LiveData<ResponseResult<FeedBackUpdateData>>

    @GET("feedback/reminder")

fun getReminderStatus(): LiveData<ResponseResult<Boolean>>

    companion object {

        // Delegates to ServiceCreator on every call; whether instances are cached is up to that
        // helper.
        fun getApi(): FeedbackApi {

            return ServiceCreator.create(FeedbackApi::class.java)

        }

    }
}
