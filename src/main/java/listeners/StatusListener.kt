/*
 * Callbacks for a MainMatchesAction status being shown or hidden, plus a retry request.
 */
package listeners

import app.briremex.MainMatchesAction

interface StatusListener {
    fun onStatusShown(status: MainMatchesAction)
    fun onRetry()
    fun onStatusHidden(status: MainMatchesAction)
}
