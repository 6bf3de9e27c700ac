/*
 * Chooses how much to hide, up to hiding UI and data and deleting.
 */
package com.welteza.app.model

enum class HideOrdinarStrategy {
    UI,
    NOTHING,
    UI_AND_DATA,
    UI_AND_DATA_AND_DELETE,
}
