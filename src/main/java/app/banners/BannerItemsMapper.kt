/*
 * Turns banners into match-list items, keeping only rectangle and square formats in input order. A
 * lone rectangle gets a single-item layout; otherwise each banner becomes one item whose spacing
 * depends on its position.
 */
package app.banners

import adminapi.model.BannerViewFormat
import adapter.ListItem
import app.match.list.BannerRectangleItem
import app.match.list.BannerRectangleSingleItem
import app.match.list.BannerSquareItem
import app.match.list2.BannerListProvider
import com.welteza.app.model.Banner
import com.welteza.app.model.UISpace

class BannerItemsMapper : BannerListProvider {

    override fun createBannerItems(banners: List<Banner>): List<ListItem> {
        // Sizes and indexes below count only these kept banners.
        val itemList = banners.filter { it.viewFormat == BannerViewFormat.RECTANGLE || it.viewFormat == BannerViewFormat.SQUARE }

        return when {
            itemList.isEmpty() -> emptyList()
            // Only a lone rectangle takes this layout; a lone square falls to the else branch,
            // where index 0 is both first and last, so both its top and start spaces are NORMAL.
            itemList.size == 1 && itemList[0].viewFormat == BannerViewFormat.RECTANGLE -> listOf(
                BannerRectangleSingleItem(
                    banner = itemList[0],
                    topUISpace = UISpace.NORMAL,
                    bottomUISpace = UISpace.TWO
                )
            )
            else -> {
                // For three banners, top spaces are NORMAL, THIN, THIN and start spaces THIN,
                // THIN, NORMAL; end and bottom spaces are fixed for every item.
                itemList.mapIndexed { index, banner ->
                    val bottomMargin = if (index == itemList.lastIndex) UISpace.NORMAL else UISpace.THIN
                    val topMargin = if (index == 0) UISpace.NORMAL else UISpace.THIN
                    when(banner.viewFormat) {
                        BannerViewFormat.RECTANGLE -> BannerRectangleItem(
                            banner = banner,
                            topUISpace = topMargin,
                            endUiSpace = UISpace.NORMAL,
                            startUiSpace = bottomMargin,
                            bottomUISpace = UISpace.TWO
                        )
                        BannerViewFormat.SQUARE -> BannerSquareItem(
                            banner = banner,
                            topUISpace = topMargin,
                            endUiSpace = UISpace.NORMAL,
                            startUiSpace = bottomMargin,
                            bottomUISpace = UISpace.TWO
                        )
                        else -> null
                    }
                }.filterNotNull()
            }
        }

    }
}
