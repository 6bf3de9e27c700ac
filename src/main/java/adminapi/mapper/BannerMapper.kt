package adminapi.mapper

import adminapi.model.BannerViewFormat
import adminapi.model.MainBannersSection
import app.api.FeedResponse

/**
 * Turns one banner section of the main-page feed into the section shown on the main screen.
 */
object BannerMapper {

    /**
     * Null for a section without an id or without a banner that has an id; banners keep the feed's
     * order. A missing weight puts the section last.
     */
    fun map(section: FeedResponse.FeedSection, viewFormat: BannerViewFormat): MainBannersSection? {
        val id = section.id ?: return null
        val banners = section.items.orEmpty().mapNotNull { item ->
            MainBannersSection.Banner(
                id = item.id ?: return@mapNotNull null,
                sort = item.weight ?: 0L,
                link = item.link.orEmpty(),
                title = item.title.orEmpty(),
                imageUrl = item.imagePath,
                blurHash = item.blurHash,
            )
        }
        if (banners.isEmpty()) return null
        return MainBannersSection(
            id = id,
            link = section.link.orEmpty(),
            list = banners,
            title = section.title.orEmpty(),
            weight = section.weight ?: Int.MAX_VALUE,
            viewFormat = viewFormat,
        )
    }
}
