package com.welteza.app.model

/** What the match screen's toolbar shows: only the subtitle, or the title above it. */
enum class MatchHeaderToolbar {
    ONLY_SUBTITLE,
    TITLE_AND_SUBTITLE,
}
