/*
 * Single-call contract for scrolling a held list back to its top.
 */
package com.welteza.app.ui.common.other

interface ListHolder {
    fun scrollToTopOfList()
}
