/*
 * Sets a given drawable as the wrapper's right image, makes it visible and sends its clicks to the
 * supplied listener; the component keeps no state of its own.
 */
package com.welteza.app.ui.common.component

import android.view.View
import androidx.annotation.DrawableRes
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper

internal class EditTextRightImageComponent(
    @DrawableRes rightImageResId: Int,
    listener: View.OnClickListener,
    olimpEditTextWrapper: OlimpEditTextWrapper
) {

    init {
        with(olimpEditTextWrapper) {
            setRightImage(rightImageResId)
            setRightImageVisible(true)
            setRightImageOnClickListener(listener)
        }
    }
}
