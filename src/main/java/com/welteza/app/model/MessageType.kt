/*
 * The three ways to show a message: snackbar, toast or dialog.
 */
package com.welteza.app.model

enum class MessageType {
    SNACKBAR,
    TOAST,
    DIALOG
}
