package com.welteza.app.uiCore.inputUI

/**
 * Для взаимодействия с UI [InputUIViewState]
 */
@Deprecated("Use classes and logic from com.welteza.app.uiCore.input instead")
interface InputUIViewStateSide {
    /**
     * Список [InputUIViewState], по которым осуществляется связь с UI
     */
    val inputUIViewStates: List<InputUIViewState>

    /**
     * Извлечь текущий текст в [InputUIViewState]. Если поля с таким id нет - пустая строка
     */
    fun getText(id: Int): String = inputUIViewStates.find { it.id == id }?.currentText() ?: ""

    /**
     * Произошло изменение текста в инпуте (или изменение текста программно)
     */
    fun newText(id: Int, value: String) : Boolean = inputUIViewStates.find { it.id == id }?.newText(value) ?: true

    /**
     * Добавление ошибки в логике для нужного инпута
     */
    fun newError(id: Int, value: String) { inputUIViewStates.find { it.id == id }?.newError(value) }

    /**
     * Валидирует [InputUIViewState]-ы по порядку до первого невалидного
     *
     * @return isAllValid
     */
    fun validate(): Boolean {
        // Stops at the first invalid state. Later states are not checked and keep whatever error
        // they already had.
        for (inputUIViewState in inputUIViewStates) {
            // Each checked state's currentError is updated, so this also sets or clears the shown
            // errors.
            val isValid = inputUIViewState.validate()
            if (!isValid) {
                return false
            }
        }

        // An empty list counts as valid.
        return true
    }

    /**
     * Тот же [validate], но проверки происходят без учета тех, что в [ids]
     *
     * @return isAllValid
     */
    fun validateExcludeIds(vararg ids: Int): Boolean {
        for (inputUIViewState in inputUIViewStates) {
            // Excluded states are not checked and keep their error. With an invalid excluded field
            // and all others valid, this returns true.
            if (inputUIViewState.id !in ids) {
                val isValid = inputUIViewState.validate()
                if (!isValid) {
                    return false
                }
            }
        }

        return true
    }

    /**
     * @return id первого [InputUIViewState] с ошибкой или null
     */
    fun firstInvalidId(): Int? = inputUIViewStates.find { it.currentError() != null }?.id
}
