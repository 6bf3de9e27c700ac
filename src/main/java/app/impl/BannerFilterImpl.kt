/*
 * Picks the banners meant for the given display whose time window includes now, then orders them
 * by sort value, highest first; missing resource data gives an empty list.
 */
package app.impl

import app.actions.BannerFilter
import com.welteza.app.model.Banner
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.Resource

class BannerFilterImpl () : BannerFilter {

    // descending by sort value
    private class BannerSortComparator : Comparator<Banner> {
        override fun compare(o1: Banner, o2: Banner): Int {
            return compareValues(o2.sort, o1.sort)
        }
    }

    override fun filterBanners(resource: Resource<List<Banner>>, bannerDisplay: BannerDisplay): List<Banner> {
        val allBanners = resource.data.orEmpty()

        return allBanners.filter { banner ->
            val timeNow = System.currentTimeMillis()
            // Both window bounds are inclusive, and the clock is read again for each banner.
            banner.displays.contains(bannerDisplay) && timeNow >= banner.startsAt && timeNow <= banner.endsIt
        }.sortedWith(
            BannerSortComparator()
        )
    }
}
