/*
 * Retrofit contract that posts a SessionToken to the video hub auth endpoint and returns nothing.
 */
package app.network.api

import app.payload.SessionToken
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TvAuthApi {

    @POST("/api/videohub/auth/set")
    suspend fun setTvAuth(
        @Body request: SessionToken,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    )
}
