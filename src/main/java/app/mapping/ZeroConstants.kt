/*
 * Holds one shared TimelineScore with both of its parts set to "0".
 */
package app.mapping

import app.drive.TimelineScore

object ZeroConstants {
    val ZERO = TimelineScore("0", "0")
}
