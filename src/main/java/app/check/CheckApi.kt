/*
 * Declares two Retrofit suspend POST calls, each sending a request body and an internal request-id
 * header; only check returns a parsed ApiResponse.
 */
package app.check

import app.brarerex.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CheckApi {

    @POST("/api/v1/check")
    suspend fun check(
        @Body request: CheckRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResponse

    /**
     * With no return type, the response body is not read into any value.
     */
    @POST("/api/v1/report")
    suspend fun reportRequest(
        @Body request: ReportRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    )
}
