/*
 * Error dialog state: nullable numeric and custom texts, optional URL, visibility flag.
 */
package app.errordialog

data class ErrorDialogState(
    val errorTitle: Int?,
    val customErrorTitle: String,
    val errorMessage: Int?,
    val customErrorMessage: String,
    val errorUrl: String?,
    val isShown: Boolean,
)
