/*
 * Lists three toggle states: collapsed, expanded and intermediate.
 */
package com.welteza.app.util

enum class ToggleState {
    COLLAPSED,
    EXPANDED,
    INTERMEDIATE,
}
