package app.ui.card

/**
 * Registry for intent handlers.
 */
interface IntentListenerRegistry {
    /**
     * Registers an intent handler.
     */
    fun addIntentHandler(handler: IntentHandler)
    
    /**
     * Unregisters an intent handler.
     */
    fun removeIntentHandler(handler: IntentHandler)
}
