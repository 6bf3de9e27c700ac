package qr

import video.VideoProvider
import app.drive.Match

/**
 * checked carries the state reported for the given Match item.
 */
interface ScreenCallbacks {
    fun onItemSelected(item: Match, checked: Boolean)
    fun onVideoProviderSelected(videoProvider: VideoProvider)
    fun onDismiss()
    fun onItemChecked(item: Match, checked: Boolean)
}
