package com.welteza.app.ui.lorbetia

import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable

/**
 * Serializable, so every field type, including the nested Progress, must serialize too.
 */
data class AppUpdateViewState(
    val progress: Progress,
    val subtitle1TW: TextWrapper,
    val subtitle2TW: TextWrapper,
    val isUpdateButtonVisible: Boolean
) : Serializable {

    data class Progress(
        val value: TextWrapper,
        val isVisible: Boolean
    ) : Serializable
}
