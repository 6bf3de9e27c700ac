/*
 * Serializable ranking table built from a list of rows, with a shared empty instance.
 */
package com.welteza.app.model

import java.io.Serializable

data class TournamentTable(
    val items: List<Item>,
) : Serializable {

    data class Item(
        val position: Long,
        val login: String,
        val couponCount: Long,
        val self: Boolean,
    ) : Serializable

    companion object {
        /**
         * Built once on first companion access and reused wherever it is referenced.
         */
        val empty: TournamentTable = TournamentTable(listOf())
    }
}
