package app.actions

/**
 * This is a no-argument yes-or-no query, so the state lives in the implementation.
 */
interface EnabledChecker {
    fun isEnabled(): Boolean
}
