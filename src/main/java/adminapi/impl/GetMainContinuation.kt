/*
 * Fetches the main feed and splits its sections into at most one matches section and a list of
 * banner sections. The result carries the response hash and the local build time. External
 * sections only feed the matches slot, and other sections become banners according to their type
 * name.
 */
package adminapi.impl

import adminapi.mapper.BannerMapper
import adminapi.model.BannerViewFormat
import adminapi.model.MainBannersSection
import adminapi.model.MainMatchesSection
import adminapi.model.Main
import app.api.FeedResponse
import app.util2.isTruthy

internal class GetMainContinuation(
    private val owner: MainApiImpl,
) {

    /**
     * arg is never read, and arg2 is passed as the last argument of getMain.
     */
    suspend operator fun invoke(arg: Unit, arg2: String): Main {
        val response: FeedResponse = owner.mainApi.getMain(
            owner.provider.timeoutMs,
            owner.baseUrl,
            arg2,
        )

        val bannersList = mutableListOf<MainBannersSection>()
        var mainMatches: MainMatchesSection? = null

        response.data?.forEach { section ->
            if (section.external.isTruthy()) {
                // Only the first usable external section becomes the matches section
                if (mainMatches == null) {
                    // A missing weight becomes Int.MAX_VALUE.
                    val weight = section.weight ?: Int.MAX_VALUE

                    // Refresh is parsed from text and must be above 5000 ms: "12000" gives 12000,
                    // while "3000", "abc" or null give 5000.
                    val refreshIntervalMs = section.refresh?.toLongOrNull()?.takeIf {
                        it > 5000L
                    } ?: 5000L

                    // An external section with a missing or blank endpoint is skipped and leaves
                    // the slot empty, so a later external section can still fill it.
                    val endpoint = section.endpoint?.takeIf { it.isNotBlank() } ?: return@forEach
                    val title = section.title?.takeIf { it.isNotBlank() } ?: ""

                    mainMatches = MainMatchesSection(
                        weight = weight,
                        refreshIntervalMs,
                        title = title,
                        endpoint,
                    )
                }
            } else {
                // Type matching ignores case. Unknown types, and sections the mapper turns into
                // null, are dropped.
                when (section.type?.lowercase()) {
                    "links_large" -> {
                        BannerMapper.map(section, BannerViewFormat.RECTANGLE)?.let {
                            bannersList += it
                        }
                    }

                    "links_medium" -> {
                        BannerMapper.map(section, BannerViewFormat.SQUARE)?.let {
                            bannersList += it
                        }
                    }

                    "links_small" -> {
                        BannerMapper.map(section, BannerViewFormat.SMALL_SQUARE)?.let {
                            bannersList += it
                        }
                    }
                }
            }
        }

        return Main(
            hash = response.hash,
            hashTimestamp = System.currentTimeMillis(),
            brireMexSection = mainMatches,
            mainBannersSections = bannersList,
        )
    }
}
