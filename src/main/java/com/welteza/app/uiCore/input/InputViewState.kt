/*
 * Holds a fixed list of InputModels and runs bulk operations over them: validation, error clearing
 * and text access by edit text id. Each lookup by id uses the first model with that id.
 */
package com.welteza.app.uiCore.input

abstract class InputViewState(val inputModels: List<InputModel>) {

    /**
     * Stops at the first model whose validate returns false, so the models after it are not
     * validated.
     */
    fun validate(): Boolean {
        inputModels.forEach {
            if (!it.validate()) {
                return false
            }
        }

        return true
    }

    /**
     * Works like validate, but models whose id is in the list are neither validated nor able to
     * fail the result.
     */
    fun validateExcludeEditTextIds(ids: List<Int>): Boolean {
        inputModels.forEach {
            if (it.editTextId in ids) {
                return@forEach
            }

            if (!it.validate()) {
                return false
            }
        }

        return true
    }

    fun firstInvalidEditTextId(): Int? {
        return inputModels.firstOrNull { it.getCurrentError() != null }?.editTextId
    }

    fun clearErrors() {
        inputModels.forEach {
            it.newError(null)
        }
    }

    fun clearErrorsExcludeIds(editTextIds: List<Int>) {
        inputModels.filter { it.editTextId !in editTextIds }.forEach {
            it.newError(null)
        }
    }

    fun newText(editTextId: Int, value: String): Boolean {
        // Returns true when no model has the id, so an unknown id is treated as accepted.
        return inputModels.firstOrNull { it.editTextId == editTextId }?.newText(value) ?: true
    }

    fun getText(editTextId: Int): String {
        return inputModels.firstOrNull { editTextId == it.editTextId }?.getCurrentText()?.trim() ?: ""
    }

    /**
     * Returns the trimmed text only when the model reports it is valid. Returns an empty string
     * when the id is unknown or the text is invalid.
     */
    fun getTextIfValid(editTextId: Int): String {
        val inputModel = inputModels.firstOrNull { editTextId == it.editTextId }
        return if (inputModel != null) {
            if (inputModel.isValid()) {
                inputModel.getCurrentText()!!.trim()
            } else ""
        } else ""
    }
}
