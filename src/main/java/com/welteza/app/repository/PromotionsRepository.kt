package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.Banner
import com.welteza.app.model.PromoCodeResult
import com.welteza.app.model.Resource

interface PromotionsRepository {

    fun refreshPromotions()

    /**
     * Not suspending; gives the banners held now for one display.
     */
    fun getBanners(display: Banner.Display): List<Banner>

    /**
     * Same banners for one display, wrapped in Resource so observers also see loading state.
     */
    fun getBannersLiveData(display: Banner.Display): LiveData<Resource<List<Banner>>>

    /**
     * Suspends and returns a PromoCodeResult.
     */
    suspend fun applyPromoCode(promoCode: String): PromoCodeResult
}
