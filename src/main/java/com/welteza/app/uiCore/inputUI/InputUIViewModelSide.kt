package com.welteza.app.uiCore.inputUI

/**
 * The id is the InputUIViewState.id of the edited field.
 */
@Deprecated("Use classes and logic from com.welteza.app.uiCore.input instead")
interface InputUIViewModelSide {

    /**
     * Reaction for [newText] from [InputUIViewStateSide]
     */
    fun newText(id: Int, value: String)
}
