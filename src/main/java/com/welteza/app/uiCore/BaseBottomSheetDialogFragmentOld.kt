/*
 * Deprecated bottom sheet base that fixes the content to a layout resource, so the base
 * onCreateView never calls getSetContentView, which throws here; subclasses supply
 * getSetContentLayoutResId.
 */
package com.welteza.app.uiCore

import android.view.View
import android.view.ViewGroup

/**
 * Deprecated. Use [BaseBottomSheetDialogFragmentNew] instead
 */
@Deprecated("Use BaseBottomSheetDialogFragmentNew instead")
abstract class BaseBottomSheetDialogFragmentOld : BaseBottomSheetDialogFragment() {

    final override fun getSetContent(): SetContent = SetContent.LAYOUT_RES_ID

    final override fun getSetContentView(container: ViewGroup?): View {
        throw IllegalStateException("BaseBottomSheetDialogFragmentOld can't give view for onCreateView()")
    }
}
