package adminapi.model

import java.io.Serializable

/**
 * One banner of the admin API: its order, where it links, when it shows (epoch milliseconds) and
 * on which pages.
 */
data class Banner(
    val id: String,
    val priority: Long,
    val link: Link?,
    val dateEnds: Long,
    val dateStarts: Long,
    val image: String?,
    val blurHash: String?,
    val visible: List<Type>,
) : Serializable {

    data class Link(val kind: Kind, val url: String) : Serializable {
        enum class Kind { EXTERNAL, DEEP_LINK, WEB_VIEW }
    }

    enum class Type { LINE, PROMO, LIVE }
}
