/*
 * Banners are read per BannerDisplay, either directly or as Resource LiveData, and
 * refreshPromotions returns nothing to await. Applying a promo code suspends and returns its
 * PromoCodeResult.
 */
package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.Banner
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.PromoCodeResult
import com.welteza.app.model.Resource

interface PromotionsRepository {

    fun refreshPromotions()

    fun getBanners(display: BannerDisplay): List<Banner>

    fun getBannersLiveData(display: BannerDisplay): LiveData<Resource<List<Banner>>>

    suspend fun applyPromoCode(promoCode: String): PromoCodeResult
}
