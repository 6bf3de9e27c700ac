package com.welteza.app.ui.identificationFlow.failed

/**
 * Holds only ready-to-display text for the failed dialog.
 */
interface IdentificationFailedViewState {
    val message: String
}
