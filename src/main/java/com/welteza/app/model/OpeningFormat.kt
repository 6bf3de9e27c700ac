/*
 * Each constant sets two flags. Only FORCE_OTHER sets forceOther, and only TRY_FROM_BACK_STACK
 * sets fromBackStack.
 */
package com.welteza.app.model

enum class OpeningFormat(
    val forceOther: Boolean,
    val fromBackStack: Boolean
) {
    TRY_FROM_BACK_STACK(forceOther = false, fromBackStack = true),

    ADD_TO_CURRENT_STACK(forceOther = false, fromBackStack = false),

    FORCE_OTHER(forceOther = true, fromBackStack = false)
}
