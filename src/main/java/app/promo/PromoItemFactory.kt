/*
 * Contract for building promo list content for the loading, error and loaded-banner states.
 */
package app.promo

import com.welteza.app.model.Banner
import adapter.ListItem

interface PromoItemFactory {

    val placeholderItems: List<ListItem>

    fun getErrorItems(throwable: Throwable): List<ListItem>

    fun getBannerItems(banners: List<Banner>): List<ListItem>
}
