package com.welteza.app.model

import java.io.Serializable

/**
 * The filtered flag is mutable; setFiltered changes what filtered() returns.
 */
class SportFilterImpl(override val sport: Sport, private var filtered: Boolean): SportFilter, Serializable {

    override fun filtered(): Boolean = filtered
    fun setFiltered(filtered: Boolean) {
        this.filtered = filtered
    }
}
