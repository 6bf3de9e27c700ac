package com.welteza.app.mapper.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.welteza.app.mapper.PromotionsMapper
import com.welteza.app.model.Banner
import com.welteza.app.util.get
import com.work.adminapi.model.BannersResponse

/**
 * Maps admin banner responses to Banner models.
 */
class PromotionsMapperImpl : PromotionsMapper {

    /**
     * Keeps only entries with a non-null id and a type that Banner.Type recognises, and skips the
     * rest. Null data gives an empty list.
     */
    override fun mapBannersFromResponse(response: BannersResponse): List<Banner> {
        return mutableListOf<Banner>().also { list ->
            val addedIds = mutableListOf<String>()
            response.data
                ?.forEach { bannerResponse ->
                    val id = bannerResponse.id
                    val typeStr = bannerResponse.type
                    val type = Banner.Type.fromString(typeStr)
                    if (id != null && type != null) {
                        addedIds.add(id)

                        // A thumbnail that fails to decode leaves bitmap null, and the banner is
                        // still added.
                        val bitmap = createBitmap(bannerResponse.thumbBase64)

                        val displays = mutableListOf<Banner.Display>()
                        // Display names that Banner.Display does not recognise are dropped.
                        bannerResponse.displays?.forEach {
                            val display = Banner.Display.fromString(it.name)
                            if (display != null) {
                                displays.add(display)
                            }
                        }

                        // Banner times are in milliseconds, like future below. Response values are
                        // multiplied by 1000, so 60 becomes 60_000.
                        val banner = Banner(
                            id = id,
                            type = type,
                            link = bannerResponse.link,
                            startsAt = bannerResponse.startsAt.get() * 1000,
                            endsIn = bannerResponse.endsIn.get() * 1000,
                            imagePath = bannerResponse.imagePath,
                            bitmap = bitmap,
                            displays = displays,
                            sort = bannerResponse.sort.get()
                        )
                        list.add(banner)
                    }
                }
        }
    }

    /**
     * Null or empty input returns null without attempting a decode.
     */
    private fun createBitmap(bitmapBase64: String?): Bitmap? {
        return bitmapBase64
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    // Any Throwable from the Base64 or bitmap decoding yields null.
                    // decodeByteArray also returns null for bytes that are not an image.
                    val decoded = Base64.decode(bitmapBase64, Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
                } catch (t: Throwable) {
                    null
                }
            }
    }

    companion object {
        /**
         * Computed once when the class loads: 100_000_000 ms is about 27.8 hours after that
         * moment.
         */
        private val future = System.currentTimeMillis() + 100_000_000L
        private val displays: List<Banner.Display> = listOf(Banner.Display.LINE, Banner.Display.LIVE, Banner.Display.PROMO)
        /**
         * Fixed banners with startsAt 0, endsIn at future, all three displays and sort values 100
         * to 106.
         */
        private val testBanners: List<Banner> = listOf(
            Banner(
                id = "12300",
                type = Banner.Type.DEEP_LINK,
                link = "olimpbet://update",
                startsAt = 0,
                endsIn = future,
                imagePath = "https://www.hildebrandsolutions.com/wp-content/uploads/2017/08/blue-313995_960_720.jpg",
                bitmap = null,
                displays = displays,
                sort = 100
            ),
            Banner(
                id = "12301",
                type = Banner.Type.DEEP_LINK,
                link = "olimpbet://match?id=2159952",
                startsAt = 0,
                endsIn = future,
                imagePath = "https://www.dictionary.com/e/wp-content/uploads/2017/09/green_shades4.jpg",
                bitmap = null,
                displays = displays,
                sort = 101
            ),
            Banner(
                id = "12302",
                type = Banner.Type.DEEP_LINK,
                link = "http://bet.example/withdraw",
                startsAt = 0,
                endsIn = future,
                imagePath = "https://lh3.googleusercontent.com/proxy/2nGiCgYYdolfHQzbGa81mrBVw3hAoKfQDBz8aKxv9AfMB0PUqHNWA-j5YvJFrTBRmrwkoVnLssmkWkGKK5tnMgSRlViljUyVJ_JtvID31XFPsxdrimzHeurRsG8",
                bitmap = null,
                displays = displays,
                sort = 102
            ),
            Banner(
                id = "12303",
                type = Banner.Type.WEB_VIEW,
                link = "https://google.com",
                startsAt = 0,
                endsIn = future,
                imagePath = "https://images.example/wp/wp-content/uploads/red-03.jpg",
                bitmap = null,
                displays = displays,
                sort = 103
            ),
            Banner(
                id = "12304",
                type = Banner.Type.EXTERNAL,
                link = "https://google.com",
                startsAt = 0,
                endsIn = future,
                imagePath = "https://images.pexels.com/photos/952670/pexels-photo-952670.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500",
                bitmap = null,
                displays = displays,
                sort = 104
            ),
            Banner(
                id = "12305",
                type = Banner.Type.EXTERNAL,
                link = "https://t.me/apps",
                startsAt = 0,
                endsIn = future,
                imagePath = "https://images.pexels.com/photos/1371527/pexels-photo-1371527.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500",
                bitmap = null,
                displays = displays,
                sort = 105
            ),
            Banner(
                id = "12306",
                type = Banner.Type.EXTERNAL,
                link = "tg://apps",
                startsAt = 0,
                endsIn = future,
                imagePath = "https://thumbs.dreamstime.com/b/grungy-%D0%B7%D0%B0%D1%80%D0%B6%D0%B0%D0%B2%D0%B5%D1%82%D0%B0%D1%8F-%D0%BF%D0%BE%D0%B2%D0%B5%D1%80%D1%85%D0%BD%D0%BE%D1%81%D1%82%D1%8C-%D0%BC%D0%B5%D1%82%D0%B0%D0%BB%D0%BB%D0%B0-%D0%B2-cyan-%D1%82%D0%BE%D0%BD%D0%B5-126797462.jpg",
                bitmap = null,
                displays = displays,
                sort = 106
            ),
        )
    }
}
