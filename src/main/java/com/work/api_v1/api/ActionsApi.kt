/*
 * Two suspend calls for bonus info and promo code registration, each returning a NetworkV1Bundle
 * typed by its request and response models.
 */
package com.work.api_v1.api

import com.work.api_v1.model.BonusInfoRequest
import com.work.api_v1.model.BonusInfoResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.PromoCodeRequest
import com.work.api_v1.model.RegisterPromoCodeResponse

interface ActionsApi {
    suspend fun getBonusInfo(bonusId: Int): NetworkV1Bundle<BonusInfoRequest, BonusInfoResponse>

    suspend fun registerPromoCode(promoCode: String): NetworkV1Bundle<PromoCodeRequest, RegisterPromoCodeResponse>
}
