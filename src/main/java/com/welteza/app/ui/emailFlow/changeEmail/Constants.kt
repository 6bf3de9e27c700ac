/*
 * Holds an error code constant for the change-email flow.
 */
package com.welteza.app.ui.emailFlow.changeEmail

const val CONTINUATION_208_ERROR_CASE = 349
