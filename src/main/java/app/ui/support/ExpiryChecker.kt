/*
 * Decides whether a time given as a string has expired against a current numeric time.
 */
package app.ui.support

interface ExpiryChecker {

    fun isExpired(current: Long, time: String): Boolean
}
