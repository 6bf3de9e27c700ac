/*
 * Callback pair for a provider choice: one reports the selected Match, the other reports
 * cancellation.
 */
package listeners

import app.drive.Match

interface ProviderActionListener {
    fun onItemSelected(match: Match)
    fun onCancel()
}
