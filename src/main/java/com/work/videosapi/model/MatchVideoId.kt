package com.work.videosapi.model

/**
 * The video known for a match id (the ids repository keys these by match id).
 */
typealias MatchVideoId = video.MatchVideoEntry
