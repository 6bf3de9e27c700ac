/*
 * UI error events, given as string resource ids, as free text, or wrapping an ErrorMessage.
 */
package app.ui.base2

import androidx.annotation.StringRes
import com.welteza.app.model.ErrorMessage

sealed interface ErrorEvent {
    /**
     * Both ids are optional string resources, and null leaves that part out.
     */
    data class CommonError(
        @StringRes val errorTitle: Int? = null,
        @StringRes val errorMessage: Int? = null,
        val errorUrl: String? = null,
    ): ErrorEvent
    data class SpecialError(
        val errorTitle: String = "",
        val errorMessage: String = "",
        val errorUrl: String? = null,
    ): ErrorEvent

    data class HandledError(
        val errorMessage: ErrorMessage
    ): ErrorEvent
}
