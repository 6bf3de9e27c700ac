/*
 * Contract for turning a possibly null banner list into list items.
 */
package com.welteza.app.ui.common.component.banners.mapper

import com.welteza.app.model.Banner
import com.welteza.app.uiCore.listCore.FlexibleItem

interface BannersContentMapper {

    fun mapBanners(banners: List<Banner>?): List<FlexibleItem>
}
