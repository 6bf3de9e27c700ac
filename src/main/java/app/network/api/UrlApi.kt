package app.network.api

import app.api.DescriptionsResponse
import app.api.SportsResponse
import ja0.f_2
import ja0.i_2
import ja0.y_2

/**
 * No path is fixed in the annotations, so url supplies the whole address. The two calls differ
 * only in response type.
 */
interface UrlApi {

    @f_2
    suspend fun fetchUrlResponse(
        @y_2 url: String,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    ): SportsResponse

    @f_2
    suspend fun fetchUrlDetails(
        @y_2 url: String,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    ): DescriptionsResponse
}
