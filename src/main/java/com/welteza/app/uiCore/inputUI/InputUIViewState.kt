package com.welteza.app.uiCore.inputUI

/**
 * DTO класс для взаимодействия [InputUIViewStateSide] -> VM -> [InputUIViewStateSide]
 */
@Deprecated("Use classes and logic from com.welteza.app.uiCore.input instead")
open class InputUIViewState(
    val id: Int,
    private val rules: List<InputUIValidationRule>,
) {
    protected var currentText: String = ""

    // null означает, что ошибка должна быть очищена
    // не null -> вышла ошибка
    protected var currentError: String? = null

    fun currentText() = currentText
    fun currentError() = currentError

    /**
     * Запросить установку нового значения и очистка ошибки.
     *
     * @return isActualTextChanged
     */
    open fun newText(
        value: String,
    ): Boolean {
        // The same text returns false and keeps any current error.
        if (value == currentText) return false

        currentText = value

        // по semantics - сразу при смене текста стираем ошибку
        currentError = null

        return true
    }

    /**
     * @param value:
     * не нул означает, что нужно должен показаться эррор с переданным текстом
     */
    fun newError(value: String?) {
        currentError = value
    }

    /**
     * Runs the same rules as validate, but never changes currentError. An empty rules list is
     * always valid.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun checkInternalValidity(value: String): Boolean {
        for (rule in rules) {
            val isValid = rule.predicate(value)
            if (!isValid) {
                return false
            }
        }

        return true
    }

    /**
     * @return isCurrentTextValid true - ошибок нет и [currentError] сбрасывается в null
     */
    fun validate(): Boolean {
        // Rules run in list order and only the first failing rule's errorText is kept, so put the
        // empty checks before the format checks.
        for (rule in rules) {
            val isValid = rule.predicate(currentText)
            if (!isValid) {
                currentError = rule.errorText
                return false
            }
        }
        // On success this also clears an error set earlier through newError.
        currentError = null
        return true
    }
}
