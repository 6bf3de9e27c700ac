/*
 * Holds the dialog id that SetEmailFragment matches when a dialog's positive button is pressed.
 */
package com.welteza.app.ui.emailFlow.setEmail

const val CONTINUATION_208_ERROR_CASE = 1190
