/*
 * Contract for turning a list of banners into adapter list items.
 */
package app.match.list2

import com.welteza.app.model.Banner
import adapter.ListItem
interface BannerListProvider {

    fun createBannerItems(banners: List<Banner>): List<ListItem>

}
