/*
 * Holds an id and a data map for each UI message, and its companion object offers factories for
 * the usual cases. The dialog factories build a DialogUIMessage with the given message and an OK
 * button text from R.string.ok. The error factories send the text to a dialog, a snackbar or a
 * toast. defaultErrorMessage and dialogErrorMessage give the same dialog as defaultDialogMessage.
 */
package com.welteza.app.model.uiMessage

import androidx.annotation.StringRes
import com.welteza.app.kz.R
import com.welteza.app.model.ErrorMessage

/**
 * Service message for UI interaction (show Toast, Dialog, bottom Dialog)
 */
abstract class UIMessage(val id: Int, val data: Map<String, Any>) {
    companion object {
        /**
         * The bottom dialog has the builder's default id and empty data, with only the error
         * message set.
         */
        fun defaultBottomDialogMessage(errorMessage: ErrorMessage): UIMessage =
            BottomDialogUIMessage.Builder()
                .withErrorMessage(errorMessage)
                .create()

        fun defaultDialogMessage(message: String): UIMessage =
            DialogUIMessage.Builder()
                .withMessage(message)
                .withPositiveActionText(R.string.ok)
                .create()

        fun defaultDialogMessage(@StringRes messageResId: Int): UIMessage =
            DialogUIMessage.Builder()
                .withMessage(messageResId)
                .withPositiveActionText(R.string.ok)
                .create()

        /** An error told the plain way: a dialog with the message and an OK button. */
        fun defaultErrorMessage(message: String): UIMessage = defaultDialogMessage(message)

        fun defaultErrorMessage(@StringRes messageResId: Int): UIMessage = defaultDialogMessage(messageResId)

        /**
         * Builds a snackbar message with only the message text set.
         */
        fun snackbarErrorMessage(message: String): UIMessage =
            SnackbarUIMessage.Builder().withMessage(message).create()

        fun toastErrorMessage(message: String): UIMessage = ToastUIMessage(message)

        fun dialogErrorMessage(message: String): UIMessage = defaultDialogMessage(message)
    }
}
