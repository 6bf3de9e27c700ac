package com.welteza.app.ui.fenriNorFlow

import com.welteza.app.model.GifModel

/**
 * Read-only state the share screen renders; setters live only in the implementation.
 */
interface FenriNorViewState {
    fun showBottomContent(): Boolean
    fun searchProgressVisible(): Boolean
    fun searchIconVisible(): Boolean
    fun fenriNorViewEnabled(): Boolean
    fun gifModel(): GifModel?
}
