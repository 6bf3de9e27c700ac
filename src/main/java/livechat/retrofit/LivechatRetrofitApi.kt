/*
 * Declares two suspending Retrofit calls: uploadFile sends one multipart part and returns the
 * upload response, and updateScore posts a ScoreRequest body and returns nothing. Each carries the
 * caller's request id in the X-INTERNAL-REQUEST-ID header.
 */
package livechat.retrofit

import app.livechat.model.ScoreRequest
import com.work.livechat_api.model.LivechatUploadFileResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** LiveChat's customer API (v3.5): the organisation id goes in the query string. */
interface LivechatRetrofitApi {

    /**
     * The leading slash makes Retrofit resolve the path from the base URL's host root.
     */
    @Multipart
    @POST("/v3.5/customer/action/upload_file")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Query("organization_id") organizationId: String,
    ): LivechatUploadFileResponse

    @POST("/v3.5/customer/action/update_thread_properties")
    suspend fun updateScore(
        @Body body: ScoreRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Query("organization_id") organizationId: String,
    )
}
