/*
 * Constant long ids for page list items, grouped into header items and match tab states.
 */
package com.welteza.app.ui.welnoRix.other

object PageItemIds {
    const val HEADER_INFO_PI_ID = 1L
    const val HEADER_TIMELINE_PI_ID = 2L
    const val HEADER_NEED_AUTH_PI_ID = 3L

    const val HEADER_STATISTICS_PI_ID = 4L

    const val HEADER_VIDEO_WEB_PI_ID = 5L
    const val HEADER_VIDEO_LOAD_PI_ID = 6L
    const val HEADER_VIDEO_ERROR_PI_ID = 7L
    const val HEADER_VIDEO_NATIVE_PI_ID = 8L
    const val HEADER_VIDEO_WILL_BE_PI_ID = 9L
    const val HEADER_VIDEO_DOES_NOT_EXIST_PI_ID = 10L
    const val HEADER_VIDEO_IS_NOT_SUPPORTED_PI_ID = 11L

    /**
     * Match tab ids start at 101, so they never collide with the header ids 1 to 11.
     */
    const val MATCH_TAB_LOAD_PI_ID = 101L
    const val MATCH_TAB_ERROR_PI_ID = 102L
}
