/*
 * Models a banner block on the main screen: an id, an optional link, the banner list, a title, a
 * weight and a display format. Equality and hashing cover every field, including the list element
 * by element.
 */
package com.welteza.app.model

import adminapi.model.BannerViewFormat

import java.io.Serializable

class MainBanners(
    val id: String,
    val link: Link?,
    val list: List<Banner>,
    val title: String,
    val weight: Int,
    val viewFormat: BannerViewFormat
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainBanners) return false

        if (id != other.id) return false
        if (link != other.link) return false
        if (list != other.list) return false
        if (title != other.title) return false
        if (weight != other.weight) return false
        if (viewFormat != other.viewFormat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null link adds 0 to the hash.
        result = 31 * result + (link?.hashCode() ?: 0)
        // The list hash is built from each Banner's own hashCode, in order.
        result = 31 * result + list.hashCode()
        result = 31 * result + title.hashCode()
        // The Int weight serves directly as its own hash.
        result = 31 * result + weight
        result = 31 * result + viewFormat.hashCode()
        return result
    }

    override fun toString(): String {
        return "MainBanners(id=$id, link=$link, list=$list, title=$title, weight=$weight, viewFormat=$viewFormat)"
    }
}
