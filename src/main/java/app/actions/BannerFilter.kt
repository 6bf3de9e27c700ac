/*
 * Picks the banners from a banner-list Resource that suit a given BannerDisplay.
 */
package app.actions

import com.welteza.app.model.Banner
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.Resource

interface BannerFilter {

    fun filterBanners(bannerListResource: Resource<List<Banner>>, display: BannerDisplay): List<Banner>
}
