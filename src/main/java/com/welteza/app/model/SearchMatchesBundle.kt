/*
 * Serializable search result in which each Item groups a list of matches under one sport.
 */
package com.welteza.app.model

import java.io.Serializable

data class SearchMatchesBundle(
        val items: List<Item>
): Serializable {

    data class Item(
            val sport: Sport,
            val matches: List<BaseMatch>
    ): Serializable
}
