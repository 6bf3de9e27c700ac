/*
 * Turns banners, or a loading state, into list items for the promotions list.
 */
package com.welteza.app.ui.promotionsFlow.mapper

import com.welteza.app.model.Banner
import com.welteza.app.uiCore.listCore.FlexibleItem

interface PromotionsContentMapper {
    fun mapBannersLoading(): List<FlexibleItem>
    fun mapBanners(banners: List<Banner>?): List<FlexibleItem>
}
