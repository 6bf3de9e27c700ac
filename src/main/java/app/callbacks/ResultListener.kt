package app.callbacks

import adminapi.model.GifModel

/**
 * Callback contract that hands a single GifModel to its implementer.
 */
interface ResultListener {
    fun onResult(gif: GifModel)
}
