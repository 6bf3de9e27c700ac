/*
 * Turns admin API banners into the app's Banner model, keeping their input order. Every banner
 * gets the RECTANGLE format and an empty title. That format's default width and height are the
 * keys under which the preview file is opened.
 */
package app.coupon.wager

import adminapi.model.BannerViewFormat
import app.contracts.CachedFileOpener
import app.mapping2.ListFileLoader
import com.welteza.app.model.Banner
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.Link
import com.welteza.app.model.defaultHeight
import com.welteza.app.model.defaultWidth
import adminapi.model.Banner as AdminBanner

/**
 * The banners of the admin API as the app shows them, each with the preview file its blur hash
 * gives (cached under the image address's hash code).
 */
class BannersFileLoader(private val bitmapFileStorage: CachedFileOpener) : ListFileLoader {

    /**
     * filterIsInstance silently drops any element that is not an admin banner, and the result is a
     * new ArrayList.
     */
    override fun loadFiles(files: List<*>): ArrayList<Banner> =
        files.filterIsInstance<AdminBanner>().mapTo(ArrayList()) { banner ->
            val viewFormat = BannerViewFormat.RECTANGLE
            // Link.Type.valueOf and BannerDisplay.valueOf throw IllegalArgumentException on an
            // unknown name, which fails the whole list. previewFilePath is null when the opener
            // returns no file.
            Banner(
                id = banner.id,
                sort = banner.priority,
                link = banner.link?.let { Link(Link.Type.valueOf(it.kind.name), null, it.url) },
                title = "",
                endsIt = banner.dateEnds,
                startsAt = banner.dateStarts,
                imageUrl = banner.image,
                displays = banner.visible.map { BannerDisplay.valueOf(it.name) },
                viewFormat = viewFormat,
                previewFilePath = bitmapFileStorage.openFile(
                    typeKey = viewFormat.defaultWidth,
                    bucketKey = viewFormat.defaultHeight,
                    fileName = banner.image?.hashCode()?.toString(),
                    hash = banner.blurHash,
                )?.absolutePath,
            )
        }
}
