/*
 * Builds the promotions list in one of three forms: three placeholder items while loading, one
 * BannerPromoItem per banner, or a single error-style item when there are no banners. The loading
 * list and the empty list are built once per mapper and returned as the same instances on every
 * call.
 */
package com.welteza.app.ui.promotionsFlow.mapper

import com.welteza.app.R
import com.welteza.app.model.Banner
import com.welteza.app.ui.common.item.ErrorItem
import com.welteza.app.ui.promotionsFlow.item.BannerPromoItem
import com.welteza.app.ui.promotionsFlow.item.BannerPromoLoadItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.widget.ErrorView

class PromotionsContentMapperImpl : PromotionsContentMapper {

    private val loadBannerCachedItems = listOf(
        BannerPromoLoadItem(),
        BannerPromoLoadItem(),
        BannerPromoLoadItem(),
    )

    private val emptyBannerCachedItems = ErrorItem(createEmptyBannersStateConfig()).asList()

    override fun mapBannersLoading(): List<FlexibleItem> {
        return loadBannerCachedItems
    }

    override fun mapBanners(banners: List<Banner>?): List<FlexibleItem> {
        return when {
            // Null and empty input give the same result, e.g. both null and an empty list return
            // the one-item empty-state list.
            banners == null -> {
                emptyBannerCachedItems
            }
            banners.isEmpty() -> {
                emptyBannerCachedItems
            }
            else -> {
                // Order is kept: banners [a, b] give items [BannerPromoItem(a),
                // BannerPromoItem(b)].
                banners.map {
                    BannerPromoItem(it)
                }
            }
        }
    }

    /**
     * The empty state uses the lottieNotFound attribute, the empty-promotions title and message,
     * and hides the button.
     */
    private fun createEmptyBannersStateConfig() =
        ErrorView.StateBuilder(R.attr.lottieNotFound)
            .withButtonVisibility(false)
            .withTitleAndMessage(R.string.empty_promotions_title, R.string.empty_promotions_message)
            .create()
}
