/*
 * Contract for turning match and video-entry pairs into list items, with separate item lists for
 * the initial placeholder state and for failures.
 */
package providers

import adapter.ListItem
import app.drive.Match
import video.MatchVideoEntry
import video.VideoProvider

interface ProviderItemFactory {
    fun getDefaultItems(): List<ListItem>

    fun buildItems(
        data: List<Pair<Match, MatchVideoEntry>>,
        selectedProvider: VideoProvider?,
        autoChooseMatchIds: Set<Long>,
    ): List<ListItem>

    fun errorItems(throwable: Throwable): List<ListItem>
}
