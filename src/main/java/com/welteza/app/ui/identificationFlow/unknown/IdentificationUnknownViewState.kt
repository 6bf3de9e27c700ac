/*
 * Holds the message text and update-button visibility that the unknown-status dialog renders.
 */
package com.welteza.app.ui.identificationFlow.unknown

interface IdentificationUnknownViewState {
    val message: String
    fun updateButtonVisible(): Boolean
}
