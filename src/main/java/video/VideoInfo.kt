package video

import com.welteza.app.model.MatchVideoUIFormat
import java.io.Serializable

/**
 * What the video service answers for a match: the video to play, or why it can't be played.
 */
sealed class VideoInfo : Serializable {

    /** Match matchId's video at url, from provider, shown in a web page or the native player (format). */
    data class MatchVideoInfo(
        val matchId: Long,
        val url: String,
        val provider: VideoProvider,
        val format: MatchVideoUIFormat,
    ) : VideoInfo()

    /**
     * No video: logMessage goes to the log, viewError is the error shown (-1 for none), and a
     * retry may come after timeoutSeconds (0 for none).
     */
    data class Error(
        val logMessage: String,
        val viewError: Int,
        val timeoutSeconds: Int,
    ) : VideoInfo()

    /**
     * The service's explanation of a refusal: its text, and errorType, the code of what the user
     * can do about it (1 sign in, 2 deposit, 3 identification, 4 confirm contact data, 5 support).
     */
    data class ErrorInfo(
        val message: String,
        val errorType: Int,
    ) : Serializable
}
