package app.network.api

import app.api.DescriptionsResponse
import app.api.SportsResponse
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.Url as y_2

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
