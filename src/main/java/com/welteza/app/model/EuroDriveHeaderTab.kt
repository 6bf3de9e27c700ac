/*
 * What the drive header shows: video, full-screen video, timer or loading.
 */
package com.welteza.app.model

enum class EuroDriveHeaderTab {
    VIDEO,
    /**
     * Full screen video
     */
    FULLSCREEN_VIDEO,
    TIMER,
    LOADING
    
}
