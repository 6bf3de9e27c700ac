package com.welteza.app.ui.common.component

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * Supplies a root view that may be null and a lifecycle owner.
 */
interface UIMessageComponentHandler : UIMessageActionHandler {
    fun rootView(): View?
    fun lifecycleOwner(): LifecycleOwner
}
