package app.timeline2

/**
 * Tabs of the match header: match info, the event timeline and the video.
 */
enum class HeaderTab {
    INFO,
    TIMELINE,
    VIDEO
}
