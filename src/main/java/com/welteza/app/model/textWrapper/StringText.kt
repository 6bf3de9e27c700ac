/*
 * Wraps a plain string as serializable text that unwraps unchanged.
 */
package com.welteza.app.model.textWrapper

import java.io.Serializable

data class StringText(private val text: String) : TextWrapper, Serializable {
    override fun unwrap(): String = text
}
