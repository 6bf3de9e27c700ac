package com.welteza.app.ui.common.component

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * Supplies the root view (present once attached) and a lifecycle owner.
 */
interface UIMessageComponentHandler : UIMessageActionHandler {
    fun rootView(): View
    fun lifecycleOwner(): LifecycleOwner
}
