/*
 * Deprecated activity base that fixes the content mode to a layout resource and throws if it is
 * asked for a content view.
 */
package com.welteza.app.uiCore

import android.view.View

/**
 * Deprecated. Use [BaseActivityNew] instead
 */
@Deprecated("Use BaseActivityNew instead")
abstract class BaseActivityOld : BaseActivity() {

    final override val setContent: SetContent
        get() = SetContent.LAYOUT_RES_ID

    final override fun getSetContentView(): View {
        throw IllegalStateException("BaseActivityOld can't give view for setContentView()")
    }
}
