/*
 * Load error policy for Media3 that logs every retry and fallback query with the error's stack
 * trace. It otherwise defers to the default policy, except that socket timeouts get a fixed retry
 * delay.
 */
package video.retry

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import app.mellavex.LogSink
import app.common.util.stackTraceText
import java.net.SocketTimeoutException

internal class VideoLoadErrorPolicy(private val videoLogger: LogSink) : DefaultLoadErrorHandlingPolicy() {

    /**
     * Returns the wait in milliseconds before the failed load is retried. For everything but
     * socket timeouts the default policy decides, also when retries stop.
     */
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val error = loadErrorInfo.exception
        videoLogger.log("LoadErrorHandlingPolicy.getRetryDelayMsFor() call, stackTrace: ${error.stackTraceText()}")
        // Socket timeouts are retried after a fixed delay
        if (error is SocketTimeoutException) return 3000
        return super.getRetryDelayMsFor(loadErrorInfo)
    }

    override fun getFallbackSelectionFor(
        fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions,
        loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo,
    ): LoadErrorHandlingPolicy.FallbackSelection? {
        val error = loadErrorInfo.exception
        videoLogger.log("LoadErrorHandlingPolicy.getFallbackSelectionFor() call, stackTrace: ${error.stackTraceText()}")
        // Only logging is added here; any fallback choice comes from the default policy.
        return super.getFallbackSelectionFor(fallbackOptions, loadErrorInfo)
    }
}
