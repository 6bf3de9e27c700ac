/*
 * Orders main banners by descending weight, so the heaviest banner comes first.
 */
package app.live

import com.welteza.app.model.MainBanners

class BannerWeightComparator : Comparator<MainBanners> {
    override fun compare(o1: MainBanners, o2: MainBanners): Int = compareValues(o2.weight, o1.weight)
}
