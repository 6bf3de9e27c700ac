/*
 * Holds match time, comment, ball owner and a nullable score pair.
 */
package app.drive

import com.welteza.app.model.BallOwner

import java.io.Serializable

data class MatchInfo(
    val time: String,
    val score: Pair<String, String>?,
    val comment: String,
    val ballOwner: BallOwner
) : Serializable
