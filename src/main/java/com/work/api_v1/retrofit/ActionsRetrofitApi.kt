/*
 * Declares a Retrofit service with two suspend POST calls, one for bonus information and one for
 * promo-code registration. Each sends its request object as the body and decodes the reply into
 * OlimpResponse; a non-2xx status is thrown as HttpException.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.BonusInfoRequest
import com.work.api_v1.model.BonusInfoResponse
import com.work.api_v1.model.OlimpResponse
import com.work.api_v1.model.PromoCodeRequest
import com.work.api_v1.model.RegisterPromoCodeResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API для предложений и бонусов
 */
interface ActionsRetrofitApi {
    @POST("/api/actions/bonusinfo")
    suspend fun getBonusInfo(
        @Body request: BonusInfoRequest
    ): OlimpResponse<BonusInfoResponse>

    @POST("/api/actions/regpromocodes")
    suspend fun registerPromoCode(
        @Body request: PromoCodeRequest
    ): OlimpResponse<RegisterPromoCodeResponse>
}
