/*
 * Outcome of a hide: nothing hidden, UI only, or UI and data.
 */
package com.welteza.app.model

enum class HideOrdinarResult {
    NOTHING,
    UI_HIDDEN,
    UI_AND_DATA_HIDDEN,
}
