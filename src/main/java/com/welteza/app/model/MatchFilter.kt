package com.welteza.app.model

import androidx.annotation.StringRes
import com.welteza.app.R

/**
 * Which live matches a list shows: all of them or only those with a video.
 */
enum class MatchFilter(@StringRes val labelResId: Int) {
    ALL_MATCHES(R.string.all_matches),
    WITH_VIDEO(R.string.with_videos),
}
