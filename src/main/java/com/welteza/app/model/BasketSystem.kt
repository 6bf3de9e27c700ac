/*
 * Describes a system entry by id, k, n and combination count; the default has id "1.1" and every
 * count at 1.
 */
package com.welteza.app.model

import java.io.Serializable

data class BasketSystem(
        val id: String,
        val k: Int,
        val n: Int,
        val combinations: Int
) : Serializable {

    companion object {

        val default = BasketSystem("1.1", 1, 1, 1)
    }
}
