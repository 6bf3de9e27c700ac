/*
 * An immutable snapshot of LoadingButtonNew's state, passed to its bind. It is Serializable so it
 * can be stored with Java serialization.
 */
package com.welteza.app.uiCore.widget

import java.io.Serializable

data class LoadingButtonNewModel(
    val text: String?,
    val enabled: Boolean,
    val isLoading: Boolean,
    val viewClickable: Boolean,
    val textVisibleWhenIsLoading: Boolean,
) : Serializable {

    companion object {
        /**
         * A disabled, non-clickable, non-loading button with no text.
         */
        val empty: LoadingButtonNewModel =
            LoadingButtonNewModel(
                text = null,
                enabled = false,
                isLoading = false,
                viewClickable = false,
                textVisibleWhenIsLoading = false,
            )
    }
}
