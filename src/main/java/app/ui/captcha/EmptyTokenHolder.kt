/*
 * Exposes the EmptyTextWrapper reference itself through one read-only property.
 */
package app.ui.captcha

import com.welteza.app.model.textWrapper.EmptyTextWrapper

class EmptyTokenHolder {
    val emptyTokenTW = EmptyTextWrapper
}
