package video

import java.io.Serializable

/**
 * A match that has a video: who provides it, and whether it streams now (otherwise it is
 * announced for later).
 */
data class MatchVideoEntry(
    val matchId: Long,
    val isOnNow: Boolean,
    val provider: VideoProvider,
) : Serializable
