/*
 * Declares one suspend Retrofit POST call that sends an HtmlSessionRequest and gets a UrlWrapper
 * back inside ApiResult.
 */
package api

import api.request.HtmlSessionRequest
import app.match.ApiResult
import app.match.UrlWrapper
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface TwainSportApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root.
     */
    @Headers("X-INTERNAL-HRESPJF: url")
    @POST("api/getbetgames/twainsport/")
    suspend fun getTwainSportGames(
        @Body request: HtmlSessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<UrlWrapper>
}
