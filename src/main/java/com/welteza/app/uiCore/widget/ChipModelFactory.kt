package com.welteza.app.uiCore.widget

import androidx.annotation.StringRes
import com.welteza.app.model.textWrapper.toTextWrapper

/**
 * Plain text chips (no icons) of a choice list, in their selected and unselected states.
 */
object ChipModelFactory {
    fun selected(@StringRes textResId: Int) = FilterChip.ChipModel(textResId.toTextWrapper(), true, null, null)

    fun unselected(@StringRes textResId: Int) = FilterChip.ChipModel(textResId.toTextWrapper(), false, null, null)
}
