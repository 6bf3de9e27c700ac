/*
 * Sends each message to the fragment's logger under a fixed tag.
 */
package app.elvaLio

import app.mellavex.LogSink

public class VideoDebugLogger(private val owner: ElvaLioFragment) : LogSink {
  override fun log(message: String) {
    owner.logger.logWithTag(message, "VIDEO_DEBUG_TAG")
  }
}
