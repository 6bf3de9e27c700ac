package app.repository.impl

import app.drive.Match
import video.MatchVideoEntry

/**
 * A match that has a video, with the video entry it was chosen by.
 */
typealias LiveVideo = Pair<Match, MatchVideoEntry>
