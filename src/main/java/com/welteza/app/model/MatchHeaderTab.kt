package com.welteza.app.model

/**
 * What the match screen's header shows: the score info, the video (in place, full screen on
 * request, or full screen forced by landscape), the statistics or the timeline.
 */
enum class MatchHeaderTab {
    INFO,
    VIDEO,
    VIDEO_FULLSCREEN,
    VIDEO_FORCE_FULLSCREEN,
    STATISTICS,
    TIMELINE,
}
