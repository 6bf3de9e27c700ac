package com.welteza.app.ui.fenriNorFlow

import com.welteza.app.model.GifModel

/**
 * Read-only state the share screen renders; setters live only in the implementation.
 */
interface ShareBetViewState {
    fun showBottomContent(): Boolean
    fun searchProgressVisible(): Boolean
    fun searchIconVisible(): Boolean
    fun shareBetViewEnabled(): Boolean
    fun gifModel(): GifModel?
}
