/*
 * Non-null result of both match-info calls: stream url plus provider number.
 */
package com.work.api_videos.model

data class MatchVideoInfoWrapper(
    val url: String,
    val provider: Int
) {
}
