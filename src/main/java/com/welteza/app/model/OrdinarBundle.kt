/*
 * Serializable stake and match plus a From value: match list, stakes or basket.
 */
package com.welteza.app.model

import java.io.Serializable

data class OrdinarBundle(
    val stake: Stake,
    val match: LightMatch,
    val from: From
) : Serializable {
    enum class From {
        MATCH_LIST, STAKES, BASKET
    }
}
