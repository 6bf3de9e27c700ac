package com.welteza.app.model

/**
 * Header content modes: timer, video or loading.
 */
enum class DriveHeaderTab {
    TIMER,
    VIDEO,
    LOADING;
}
