/*
 * Names three focus choices: focus, clear focus, or focus then scroll.
 */
package com.welteza.app.uiCore.input

enum class FocusStrategy {
    FOCUS,
    CLEAR_FOCUS,
    FOCUS_AND_SCROLL,
}
