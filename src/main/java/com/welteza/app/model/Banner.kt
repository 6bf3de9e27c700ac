/*
 * Holds one banner's data as a Java-serializable value with read-only fields. Its hand-written
 * equals, hashCode and toString each cover all ten constructor fields, so it behaves like a data
 * class would.
 */
package com.welteza.app.model

import adminapi.model.BannerViewFormat
import java.io.Serializable

class Banner(
    val id: String,
    val sort: Long,
    val link: Link?,
    val title: String,
    val endsIt: Long,
    val startsAt: Long,
    val imageUrl: String?,
    val displays: List<BannerDisplay>,
    val viewFormat: BannerViewFormat,
    val previewFilePath: String?,
) : Serializable {
    /**
     * Lets code write Banner.Display for BannerDisplay.
     */
    typealias Display = BannerDisplay

    /**
     * Compares field by field; under List equality, displays match only with equal elements in the
     * same order.
     */
    override fun equals(other: Any?): Boolean =
        other is Banner &&
            id == other.id &&
            sort == other.sort &&
            link == other.link &&
            title == other.title &&
            endsIt == other.endsIt &&
            startsAt == other.startsAt &&
            imageUrl == other.imageUrl &&
            displays == other.displays &&
            viewFormat == other.viewFormat &&
            previewFilePath == other.previewFilePath

    /**
     * MagicNumber is suppressed for the multiplier 31. The hash folds the same fields equals
     * checks, so equal banners hash equally; null fields add 0.
     */
    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sort.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + endsIt.hashCode()
        result = 31 * result + startsAt.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + displays.hashCode()
        result = 31 * result + viewFormat.hashCode()
        result = 31 * result + (previewFilePath?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field in constructor order, with nested values shown through their own
     * toString.
     */
    override fun toString(): String = "Banner(" +
        "id=$id, " +
        "sort=$sort, " +
        "link=$link, " +
        "title=$title, " +
        "endsIt=$endsIt, " +
        "startsAt=$startsAt, " +
        "imageUrl=$imageUrl, " +
        "displays=$displays, " +
        "viewFormat=$viewFormat, " +
        "previewFilePath=$previewFilePath" +
        ")"
}
