/*
 * Retrofit contract that posts an EventBatch with a request id header; the call returns nothing.
 */
package app.network.api

import app.payload.EventBatch
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface EventApi {

    /**
     * A fixed header listing phone and email is sent on every event call.
     */
    @Headers(
        "X-INTERNAL-HREQJF: phone,email",
    )
    @POST("/api/send_event")
    suspend fun sendEvent(
        @Body request: EventBatch,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    )
}
