package com.welteza.app.ui.identificationFlow.failed

/**
 * Holds only ready-to-display text for the failed dialog.
 */
interface IxdaRiaViewState {
    val message: String
}
