package api

import api.request.BonusRequest
import app.match.ApiResult
import com.work.api_v1.model.BonusInfoResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BonusInfoApi {

    /**
     * The rules of one bonus, as an HTML page and optionally a PDF.
     */
    @POST("/api/actions/bonusinfo/")
    suspend fun getBonusInfo(
        @Body request: BonusRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<BonusInfoResponse>
}
