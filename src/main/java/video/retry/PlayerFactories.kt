package video.retry

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource as MediaProvider
import androidx.media3.datasource.DataSource as SourceProvider

/**
 * Process-wide factories for the video players, made on first use and then shared.
 */
object PlayerFactories {
    var sourceFactory: SourceProvider.Factory? = null
    var mediaFactory: MediaProvider.Factory? = null

    /** HTTP factory, also used for DRM licence requests. */
    fun mediaFactory(): MediaProvider.Factory =
        mediaFactory ?: DefaultHttpDataSource.Factory().also { mediaFactory = it }

    /** Reads local and HTTP sources; HTTP goes through mediaFactory(). */
    fun sourceFactory(context: Context): DefaultDataSource.Factory =
        sourceFactory as? DefaultDataSource.Factory
            ?: DefaultDataSource.Factory(context.applicationContext, mediaFactory()).also { sourceFactory = it }
}
