/*
 * Declares one suspend POST that sends a ChampsRequest and decodes the reply as an OlimpResponse
 * holding a list of ChampsResponse.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.ChampsRequest
import com.work.api_v1.model.ChampsResponse
import com.work.api_v1.model.OlimpResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ChampsRetrofitApi {
    @POST("/api/champs")
    suspend fun getChamps(
        @Body req: ChampsRequest
    ): OlimpResponse<List<ChampsResponse>>
}
