/*
 * Holds one shared TextWrapper, built from the literal "text" on first access.
 */
package app.common.util

import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

object DefaultTextHolder {

    val defaultText: TextWrapper = "text".toTextWrapper()
}
