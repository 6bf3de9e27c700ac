/*
 * Declares the callbacks a screen raises when a `Match` is selected or checked, a `VideoProvider`
 * is chosen, or the screen is dismissed.
 */
package qr

import video.VideoProvider
import app.drive.Match

interface ScreenCallbacks {
    fun onItemSelected(match: Match, checked: Boolean)
    fun onProviderSelected(provider: VideoProvider)
    fun onDismiss()
    fun onItemChecked(match: Match, checked: Boolean)
}
