/*
 * Holds one text wrapper, taken as an EmptyTextWrapper but exposed as a TextWrapper; equality,
 * hash code and string form all depend on that value alone.
 */
package app.ui.captcha

import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper

class CaptchaViewState(
    tokenTW: EmptyTextWrapper
) {
    val tokenTW: TextWrapper = tokenTW

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptchaViewState) return false
        return tokenTW == other.tokenTW
    }

    override fun hashCode(): Int = tokenTW.hashCode()

    override fun toString(): String = "TestWebViewCaptchaViewState(tokenTW=$tokenTW)"
}
