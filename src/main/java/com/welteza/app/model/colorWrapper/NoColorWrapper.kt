/*
 * Color wrapper whose unwrap always returns the integer 0.
 */
package com.welteza.app.model.colorWrapper

object NoColorWrapper : ColorWrapper {
    override fun unwrap(): Int {
        return 0
    }
}
