package video.retry

import player.MediaProvider
import player.SourceProvider

/**
 * Process-wide mutable holders. Both stay null until something assigns them.
 */
object PlayerFactories {
    var sourceFactory: SourceProvider.Factory? = null
    var mediaFactory: MediaProvider.Factory? = null
}
