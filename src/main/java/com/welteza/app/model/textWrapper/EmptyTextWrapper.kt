/*
 * Shared serializable singleton wrapper whose text is always the empty string.
 */
package com.welteza.app.model.textWrapper

import java.io.Serializable

object EmptyTextWrapper : TextWrapper, Serializable {
    override fun unwrap(): String = ""
}
