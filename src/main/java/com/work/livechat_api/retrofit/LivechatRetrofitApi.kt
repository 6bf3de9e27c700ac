/*
 * Retrofit endpoints for the livechat customer API. One sends a file as a multipart part and
 * returns its url, and the other posts a thread rating; both send the license as the license_id
 * query parameter.
 */
package com.work.livechat_api.retrofit

import com.work.livechat_api.model.LivechatUploadFileResponse
import com.work.livechat_api.model.UpdateScoreRequest
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface LivechatRetrofitApi {

    /**
     * Because the path starts with a slash, Retrofit resolves it from the host root and drops any
     * path in the base URL.
     */
    @POST("/v3.2/customer/action/upload_file")
    @Multipart
    suspend fun uploadFile(
        @Query("license_id") livechatLicense: String,
        @Part file: MultipartBody.Part,
    ): LivechatUploadFileResponse

    @POST("/v3.2/customer/action/update_thread_properties")
    suspend fun updateScore(
        @Query("license_id") livechatLicense: String,
        @Body body: UpdateScoreRequest,
    )

}
