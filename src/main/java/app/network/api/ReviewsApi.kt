package app.network.api

import app.payload.Message
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

interface ReviewsApi {
    /**
     * Needs the three session headers. The result is typed Any.
     */
    @o_2("/api/mobile/v2/reviews")
    suspend fun postReviews(
        @a_2 request: Message,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String,
        @i_2("X-Login") headerLogin: String,
        @i_2("X-Auth") headerAuthToken: String,
        @i_2("X-Session") headerSessionHash: String,
    ): Any
}
