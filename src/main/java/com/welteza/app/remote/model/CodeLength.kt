/*
 * Models a code length as unrestricted or fixed; getBy maps 0 to Any and any other number to
 * Fixed, so getBy(5) gives Fixed(5).
 */
package com.welteza.app.remote.model

import java.io.Serializable

sealed class CodeLength : Serializable {

    object Any : CodeLength()
    data class Fixed(val value: Int) : CodeLength()

    companion object {
        fun getBy(length: Int): CodeLength {
            return if (length == 0) Any else Fixed(length)
        }
    }
}
