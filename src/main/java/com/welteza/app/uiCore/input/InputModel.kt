/*
 * Holds one field's text and its current error, checking the text against an ordered list of
 * rules.
 */
package com.welteza.app.uiCore.input

open class InputModel(
    val editTextId: Int,
    private val rules: List<InputRule>,
) {
    protected var text: String = ""
    protected var error: String? = null

    fun getCurrentText() = text
    fun getCurrentError() = error

    /**
     * Returns false and keeps the error if the text is unchanged; any new text clears the old
     * error.
     */
    open fun newText(value: String): Boolean {
        if (value == text) return false
        text = value
        error = null
        return true
    }

    fun newError(value: String?) {
        error = value
    }

    fun validate(): Boolean {
        // Stops at the first failing rule, so an earlier rule's message wins.
        rules.forEach { rule ->
            if (!rule.predicate(text)) {
                error = rule.text
                return false
            }
        }
        error = null
        return true
    }

    /**
     * Same check as validate, but leaves the error untouched; no rules means valid.
     */
    fun isValid(): Boolean {
        rules.forEach { rule ->
            if (!rule.predicate(text)) {
                return false
            }
        }
        return true
    }
}
