package app.callbacks

import adminapi.model.GifModel

/**
 * Callback contract that hands a single GifModel, or null, to its implementer.
 */
interface ResultListener {
    fun onResult(gif: GifModel?)
}
