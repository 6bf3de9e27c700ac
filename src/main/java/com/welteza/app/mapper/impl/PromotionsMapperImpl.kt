/*
 * Maps the admin API's banner list into Banner models. Each entry needs an id and a link type that
 * linkTypeOf recognises. Its display places are parsed one by one, with unknown ones dropped, and
 * its start and end times are scaled to milliseconds. A base64 bitmap decoder and a fixed set of
 * sample banners with far-off end times sit alongside the mapping.
 */
package com.welteza.app.mapper.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.welteza.app.mapper.PromotionsMapper
import adminapi.model.BannerViewFormat
import com.welteza.app.model.Banner
import com.welteza.app.model.Link
import com.welteza.app.util.get
import com.work.adminapi.model.BannersResponse

class PromotionsMapperImpl : PromotionsMapper {

    /**
     * Keeps only entries with a non-null id and a type that linkTypeOf recognises, and skips the
     * rest. Null data gives an empty list.
     */
    override fun mapBannersFromResponse(response: BannersResponse): List<Banner> {
        // The list is filled in the response's order, with no sorting here, and a repeated id
        // gives a banner for each occurrence.
        return mutableListOf<Banner>().also { list ->
            val addedIds = mutableListOf<String>()
            response.data
                ?.forEach { bannerResponse ->
                    val id = bannerResponse?.id
                    val typeStr = bannerResponse?.type
                    // A missing or unknown type makes linkTypeOf return null, which drops the
                    // whole banner even when it has a link.
                    val type = linkTypeOf(typeStr)
                    if (bannerResponse != null && id != null && type != null) {
                        addedIds.add(id)

                        val displays = mutableListOf<Banner.Display>()
                        // Display names that Banner.Display.fromString cannot match are skipped,
                        // so a banner can end up with an empty displays list and is still added.
                        bannerResponse.displays?.forEach {
                            val display = Banner.Display.fromString(it?.name)
                            if (display != null) {
                                displays.add(display)
                            }
                        }

                        // Banner times are in milliseconds, like future below. Response values are
                        // multiplied by 1000, so 60 becomes 60_000.
                        // A banner without a link string has no link.
                        val banner = Banner(
                            id = id,
                            link = bannerResponse.link?.let { Link(type, null, it) },
                            title = "",
                            startsAt = bannerResponse.startsAt.get() * 1000,
                            endsIt = bannerResponse.endsIn.get() * 1000,
                            imageUrl = bannerResponse.imagePath,
                            previewFilePath = null,
                            viewFormat = BannerViewFormat.RECTANGLE,
                            displays = displays,
                            sort = bannerResponse.sort.get()
                        )
                        // Every banner added here has an empty title, no preview file and the
                        // RECTANGLE view format, whatever the response holds.
                        list.add(banner)
                    }
                }
        }
    }

    /**
     * The admin API's banner types, in any case: "external" and "browser" open outside the app,
     * "deeplink" inside it, "webview" in the web view; any other gives null.
     */
    private fun linkTypeOf(type: String?): Link.Type? = when (type?.lowercase()?.trim()) {
        "external", "browser" -> Link.Type.EXTERNAL
        "deeplink" -> Link.Type.DEEP_LINK
        "webview" -> Link.Type.WEB_VIEW
        else -> null
    }

    /**
     * Decodes a base64 image with Base64.DEFAULT. Null, empty, badly encoded or unreadable input
     * gives null instead of throwing, because any Throwable is caught and
     * BitmapFactory.decodeByteArray returns null for bytes it cannot decode.
     */
    private fun createBitmap(bitmapBase64: String?): Bitmap? {
        return bitmapBase64
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    val decoded = Base64.decode(bitmapBase64, Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
                } catch (t: Throwable) {
                    null
                }
            }
    }

    companion object {
        /**
         * Set once when the class is loaded; 100_000_000 ms is about 27.8 hours, so the sample
         * banners end roughly a day after load.
         */
        private val future = System.currentTimeMillis() + 100_000_000L
        /**
         * Shared by every sample banner, so each one shows in all three of these places.
         */
        private val displays: List<Banner.Display> = listOf(Banner.Display.LINE, Banner.Display.LIVE, Banner.Display.PROMO)
        /**
         * Seven sample banners, ids 12300 to 12306 with sort 100 to 106, each active from time 0
         * until future, covering the DEEP_LINK, WEB_VIEW and EXTERNAL link types.
         */
        private val testBanners: List<Banner> = listOf(
            Banner(
                id = "12300",
                link = Link(Link.Type.DEEP_LINK, null, "olimpbet://update"),
                title = "",
                startsAt = 0,
                endsIt = future,
                imageUrl = "https://www.hildebrandsolutions.com/wp-content/uploads/2017/08/blue-313995_960_720.jpg",
                previewFilePath = null,
                viewFormat = BannerViewFormat.RECTANGLE,
                displays = displays,
                sort = 100
            ),
            Banner(
                id = "12301",
                link = Link(Link.Type.DEEP_LINK, null, "olimpbet://match?id=2159952"),
                title = "",
                startsAt = 0,
                endsIt = future,
                imageUrl = "https://www.dictionary.com/e/wp-content/uploads/2017/09/green_shades4.jpg",
                previewFilePath = null,
                viewFormat = BannerViewFormat.RECTANGLE,
                displays = displays,
                sort = 101
            ),
            Banner(
                id = "12302",
                link = Link(Link.Type.DEEP_LINK, null, "http://bet.example/withdraw"),
                title = "",
                startsAt = 0,
                endsIt = future,
                imageUrl = "https://lh3.googleusercontent.com/proxy/2nGiCgYYdolfHQzbGa81mrBVw3hAoKfQDBz8aKxv9AfMB0PUqHNWA-j5YvJFrTBRmrwkoVnLssmkWkGKK5tnMgSRlViljUyVJ_JtvID31XFPsxdrimzHeurRsG8",
                previewFilePath = null,
                viewFormat = BannerViewFormat.RECTANGLE,
                displays = displays,
                sort = 102
            ),
            Banner(
                id = "12303",
                link = Link(Link.Type.WEB_VIEW, null, "https://google.com"),
                title = "",
                startsAt = 0,
                endsIt = future,
                imageUrl = "https://images.example/wp/wp-content/uploads/red-03.jpg",
                previewFilePath = null,
                viewFormat = BannerViewFormat.RECTANGLE,
                displays = displays,
                sort = 103
            ),
            Banner(
                id = "12304",
                link = Link(Link.Type.EXTERNAL, null, "https://google.com"),
                title = "",
                startsAt = 0,
                endsIt = future,
                imageUrl = "https://images.pexels.com/photos/952670/pexels-photo-952670.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500",
                previewFilePath = null,
                viewFormat = BannerViewFormat.RECTANGLE,
                displays = displays,
                sort = 104
            ),
            Banner(
                id = "12305",
                link = Link(Link.Type.EXTERNAL, null, "https://t.me/apps"),
                title = "",
                startsAt = 0,
                endsIt = future,
                imageUrl = "https://images.pexels.com/photos/1371527/pexels-photo-1371527.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500",
                previewFilePath = null,
                viewFormat = BannerViewFormat.RECTANGLE,
                displays = displays,
                sort = 105
            ),
            Banner(
                id = "12306",
                link = Link(Link.Type.EXTERNAL, null, "tg://apps"),
                title = "",
                startsAt = 0,
                endsIt = future,
                imageUrl = "https://thumbs.dreamstime.com/b/grungy-%D0%B7%D0%B0%D1%80%D0%B6%D0%B0%D0%B2%D0%B5%D1%82%D0%B0%D1%8F-%D0%BF%D0%BE%D0%B2%D0%B5%D1%80%D1%85%D0%BD%D0%BE%D1%81%D1%82%D1%8C-%D0%BC%D0%B5%D1%82%D0%B0%D0%BB%D0%BB%D0%B0-%D0%B2-cyan-%D1%82%D0%BE%D0%BD%D0%B5-126797462.jpg",
                previewFilePath = null,
                viewFormat = BannerViewFormat.RECTANGLE,
                displays = displays,
                sort = 106
            ),
        )
    }
}
