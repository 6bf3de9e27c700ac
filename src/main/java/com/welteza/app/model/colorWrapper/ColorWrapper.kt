package com.welteza.app.model.colorWrapper

import androidx.annotation.ColorInt

/**
 * A colour resolved when shown: from a theme attribute, a colour resource, or none.
 */
interface ColorWrapper {
    @ColorInt
    fun unwrap(): Int
}
