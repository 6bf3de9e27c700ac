package video.retry

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.DataSource

/**
 * Process-wide factories for the video players, made on first use and then shared.
 */
object PlayerFactories {
    var sourceFactory: DataSource.Factory? = null
    var mediaFactory: HttpDataSource.Factory? = null

    /** HTTP factory, also used for DRM licence requests. */
    fun mediaFactory(): HttpDataSource.Factory =
        mediaFactory ?: DefaultHttpDataSource.Factory().also { mediaFactory = it }

    /** Reads local and HTTP sources; HTTP goes through mediaFactory(). */
    fun sourceFactory(context: Context): DefaultDataSource.Factory =
        sourceFactory as? DefaultDataSource.Factory
            ?: DefaultDataSource.Factory(context.applicationContext, mediaFactory()).also { sourceFactory = it }
}
