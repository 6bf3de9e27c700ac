package listeners

import app.briremex.BrireMexAction

/**
 * Shown and hidden callbacks receive the status; onRetry takes no argument.
 */
interface StatusListener {
    fun onStatusShown(status: BrireMexAction)
    fun onRetry()
    fun onStatusHidden(status: BrireMexAction)
}
