/*
 * Declares one Retrofit suspend POST that sends an EventsRequest with an internal request-id
 * header and returns nothing.
 */
package app.provider

import app.events.request.EventsRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ProviderApi {

    @POST("/api/v1/provider1/")
    suspend fun provide(
        @Body request: EventsRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    )
}
