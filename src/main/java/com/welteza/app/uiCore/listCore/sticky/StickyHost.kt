package com.welteza.app.uiCore.listCore.sticky

/**
 * An adapter whose rows can be sticky headers: the sticky layout managers keep the last header
 * above the first visible row drawn at the top of the list until the next header pushes it away.
 */
interface StickyHost {
    fun isStickyHeader(position: Int): Boolean
}
