/*
 * Retrofit contract that posts a review Message with a request id and the X-Login, X-Auth and
 * X-Session credential headers; the reply is typed as Any.
 */
package app.network.api

import app.payload.Message
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ReviewsApi {
    @POST("/api/mobile/v2/reviews")
    suspend fun postReviews(
        @Body request: Message,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Header("X-Login") headerLogin: String,
        @Header("X-Auth") headerAuthToken: String,
        @Header("X-Session") headerSessionHash: String,
    ): Any
}
