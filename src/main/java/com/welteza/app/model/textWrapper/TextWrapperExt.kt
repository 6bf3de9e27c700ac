/*
 * Helpers that turn strings, resource ids and language maps into wrappers, test a wrapper for
 * blank text, and pair two wrappers.
 */
package com.welteza.app.model.textWrapper

import androidx.annotation.StringRes

fun String?.toTextWrapper(): TextWrapper {
    return when {
        this == null -> EmptyTextWrapper
        // Blank input also maps to the shared empty wrapper, so "  " and null end up the same.
        isBlank() -> EmptyTextWrapper
        else -> StringText(this)
    }
}

fun @receiver:StringRes Int.toTextWrapper(): TextWrapper = ResText(this)

fun Map<String, String>?.toTextWrapper(): TextWrapper = LangNullableMapTextWrapper(this)

fun TextWrapper.isNotBlank(): Boolean = unwrap().isNotBlank()

/**
 * Builds a two-element list, not a merged wrapper; a + b is listOf(a, b), which fits the
 * textWrappers parameter of MultiTextWrapper.
 */
operator fun TextWrapper.plus(other: TextWrapper): List<TextWrapper> {
    return listOf(this, other)
}
