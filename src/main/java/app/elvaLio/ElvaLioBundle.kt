/*
 * Serializable arguments that open a match video screen.
 */
package app.elvaLio

import video.VideoInfo
import java.io.Serializable

public data class ElvaLioBundle(
  val title: String,
  val isLive: Boolean,
  val sportId: Int,
  val matchVideoInfo: VideoInfo.MatchVideoInfo,
) : Serializable
