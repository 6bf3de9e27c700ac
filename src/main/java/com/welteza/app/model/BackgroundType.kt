/*
 * Four background values; ordinals follow declaration order, TOP first, FULL last.
 */
package com.welteza.app.model

enum class BackgroundType {
    TOP, BOTTOM, MIDDLE, FULL
}
