/*
 * Fixes content creation to the layout-resource path, so subclasses only supply
 * setContentLayoutResId and getSetContentView is never reached.
 */
package com.welteza.app.uiCore

import android.view.View
import android.view.ViewGroup

@Deprecated("Use BaseDialogFragmentNew instead")
abstract class BaseDialogFragmentOld : BaseDialogFragment() {

    final override val setContent: SetContent
        get() = SetContent.LAYOUT_RES_ID

    final override fun getSetContentView(container: ViewGroup?): View {
        throw IllegalStateException("BaseFragmentOld can't give view for onCreateView()")
    }
}
