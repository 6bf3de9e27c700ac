package com.welteza.app.model

enum class EuroJalbeLiaTab {
    VIDEO,
    /**
     * Full screen video
     */
    FULLSCREEN_VIDEO,
    TIMER,
    LOADING
    
}
