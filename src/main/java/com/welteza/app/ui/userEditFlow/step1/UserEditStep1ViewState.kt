/*
 * Read-only queries the step 1 screen makes of the form state, on top of InputUIViewStateSide.
 * They cover per-field enabled and locked flags, whether the control question can be chosen, and
 * the action button.
 */
package com.welteza.app.ui.userEditFlow.step1

import com.welteza.app.uiCore.inputUI.InputUIViewStateSide

interface UserEditStep1ViewState : InputUIViewStateSide {
    /**
     * Enabled flags cover all eight inputs, while the locked flags below cover only six; the
     * control question and answer have none.
     */
    fun enabledFirstName(): Boolean
    fun enabledPatronymic(): Boolean
    fun enabledLastName(): Boolean
    fun enabledPassportSeriesAndNumber(): Boolean
    fun enabledEmail(): Boolean
    fun enabledPhone(): Boolean
    fun enabledControlQuestion(): Boolean
    fun enabledAnswer(): Boolean

    // locked
    fun firstNameIsLocked(): Boolean
    fun patronymicIsLocked(): Boolean
    fun lastNameIsLocked(): Boolean
    fun passportSeriesAndNumberIsLocked(): Boolean
    fun emailIsLocked(): Boolean
    fun phoneIsLocked(): Boolean

    // control question
    fun canChooseControlQuestion(): Boolean

    // button
    fun enabledActionButton(): Boolean
    fun isLoadingActionButton(): Boolean
}
