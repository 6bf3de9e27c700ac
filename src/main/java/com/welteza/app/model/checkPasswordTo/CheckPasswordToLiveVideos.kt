package com.welteza.app.model.checkPasswordTo

import com.welteza.app.model.navCmd.LiveVideosNavCmd
import com.welteza.app.model.navCmd.NavCmd

object CheckPasswordToLiveVideos: CheckPasswordTo {
    /**
     * Password is asked once per install, not per session, tracked under its own key.
     */
    override val needPasswordOncePerSession: Boolean = false
    override val wasAllowedKey: String = "CHECK_PASSWORD_TO_LIVE_VIDEOS"
    override val needPasswordOncePerInstall: Boolean = true

    override fun createNavCmd(): NavCmd {
        // Builds a new command on every call.
        return LiveVideosNavCmd()
    }
}
