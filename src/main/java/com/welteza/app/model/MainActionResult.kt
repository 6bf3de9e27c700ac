package com.welteza.app.model

/**
 * What one load of the main screen produced: only a new external section (SetVariant1), or a new
 * main state together with the section (SetVariant2).
 */
sealed class MainActionResult {

    data class SetVariant1(
        val updatedExternalSectionState: ExternalSectionState,
    ) : MainActionResult() {
        val externalSectionState: ExternalSectionState get() = updatedExternalSectionState
    }

    data class SetVariant2(
        val updatedState: MainState.Success,
        val updatedExternalSectionState: ExternalSectionState,
    ) : MainActionResult() {
        val mainStateSuccess: MainState.Success get() = updatedState
        val externalSectionState: ExternalSectionState get() = updatedExternalSectionState
    }
}
