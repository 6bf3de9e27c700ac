/*
 * Picks the item type by how many banners there are. Null or empty gives no items, and exactly one
 * banner becomes a single BannerPromoItem. Two or more banners each become a BannerPercentageItem,
 * in input order.
 */
package com.welteza.app.ui.common.component.banners.mapper

import com.welteza.app.model.Banner
import com.welteza.app.ui.common.component.banners.item.BannerPercentageItem
import com.welteza.app.ui.promotionsFlow.item.BannerPromoItem
import com.welteza.app.uiCore.listCore.FlexibleItem

class BannersContentMapperImpl : BannersContentMapper {

    override fun mapBanners(banners: List<Banner>?): List<FlexibleItem> {

        return if (banners.isNullOrEmpty()) {
            emptyList()
        } else if (banners.size == 1) {
            listOf(BannerPromoItem(banners.first()))
        } else {
            banners.map(::BannerPercentageItem)
        }
    }
}
