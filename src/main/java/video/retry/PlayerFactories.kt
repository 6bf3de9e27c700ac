package video.retry

import androidx.media3.datasource.HttpDataSource as MediaProvider
import androidx.media3.datasource.DataSource as SourceProvider

/**
 * Process-wide mutable holders. Both stay null until something assigns them.
 */
object PlayerFactories {
    var sourceFactory: SourceProvider.Factory? = null
    var mediaFactory: MediaProvider.Factory? = null
}
