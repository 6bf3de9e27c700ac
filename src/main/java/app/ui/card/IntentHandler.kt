package app.ui.card

import android.content.Intent

/**
 * Interface for objects that handle intents passed on to them.
 */
interface IntentHandler {
    /**
     * The intent may be null, so implementations have to accept that.
     */
    fun handleIntent(intent: Intent?)
}
