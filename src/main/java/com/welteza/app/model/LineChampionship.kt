/*
 * Holds a sport's championships, marked as loading until a list is first assigned.
 */
package com.welteza.app.model

import java.io.Serializable

class LineChampionship(
    val sportId: Int
) : Serializable {
    var isLoading = true
        private set

    private var champsValue: List<Championship>? = null
    /**
     * Reads as empty before assignment; check isLoading to tell that apart from having none.
     */
    var champs: List<Championship>
        get() = champsValue ?: emptyList()
        set(championships) {
            this.isLoading = false
            champsValue = championships
        }
}
