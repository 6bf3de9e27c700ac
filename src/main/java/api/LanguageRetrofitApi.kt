package api

import api.request.PlatformOnlyRequest
import app.match.ApiResult
import app.match.DataList
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LanguageRetrofitApi {

    /**
     * The languages the server offers, each an id and a display header.
     */
    @POST("/api/langs/")
    suspend fun getLanguages(
        @Body request: PlatformOnlyRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<DataList>
}
