/*
 * Callbacks for clicks on snackbar and dialog actions and for a shown message; each receives the
 * message id and its data map.
 */
package com.welteza.app.ui.common.component

interface UIMessageActionHandler {
    fun onSnackbarActionClicked(id: Int, data: Map<String, Any>)
    fun onDialogPositiveActionClicked(id: Int, data: Map<String, Any>)
    fun onDialogNegativeActionClicked(id: Int, data: Map<String, Any>)
    fun onMessageShowed(id: Int, data: Map<String, Any>)
}
