/*
 * Joins several wrapped texts into one string, with a prefix, a postfix and a separator that are
 * themselves wrappers.
 */
package com.welteza.app.model.textWrapper

import java.io.Serializable

data class MultiTextWrapper(
    private val prefix: TextWrapper = EmptyTextWrapper,
    private val postfix: TextWrapper = EmptyTextWrapper,
    private val separator: TextWrapper = StringText(" "),
    private val textWrappers: List<TextWrapper>,
) : TextWrapper, Serializable {
    override fun unwrap(): String {
        val prefixText = prefix.unwrap()
        val postfixText = postfix.unwrap()
        val separatorText = separator.unwrap()

        // Blank parts are dropped before joining, so no doubled separators appear; e.g. parts "a",
        // " ", "b" with "(" , ")" and " " give "(a b)", and an empty list gives just "()".
        val strings = textWrappers.mapNotNull { it.unwrap().takeIf(String::isNotBlank) }
        return strings.joinToString(prefix = prefixText, separator = separatorText, postfix = postfixText)
    }
}
