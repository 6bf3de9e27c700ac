/*
 * Interaction kinds, each paired with a fixed analyticsValue string.
 */
package com.welteza.app.model

enum class InteractionType(val analyticsValue: String) {
    CLICK("click"),
    SWIPE("swipe")
}
