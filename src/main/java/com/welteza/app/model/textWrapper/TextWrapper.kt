package com.welteza.app.model.textWrapper

/**
 * Text that is resolved when shown: a plain string, a string resource, a language map or a join of several.
 */
interface TextWrapper {
    fun unwrap(): String
}
