/*
 * Fragment base for views inflated from setContentLayoutResId: setContent is fixed to
 * LAYOUT_RES_ID, so onCreateView never calls getSetContentView, which throws if called.
 */
package com.welteza.app.uiCore

import android.view.View
import android.view.ViewGroup

/**
 * Реализация BaseFragment которая поддерживает R.layout способ создания view.
 */
@Deprecated("Use BaseFragmentNew instead")
abstract class BaseFragmentOld : BaseFragment() {

    final override val setContent: SetContent
        get() = SetContent.LAYOUT_RES_ID

    final override fun getSetContentView(container: ViewGroup?): View {
        throw IllegalStateException("BaseFragmentOld can't give view for onCreateView()")
    }
}
