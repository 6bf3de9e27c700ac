/*
 * Opens the player screen for a match video, passing the title and video info as intent extras.
 * The fragment entry point forwards to the activity one, and both return false without doing
 * anything when there is no activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.welteza.app.ui.mellaVexFlow.PlayerActivity
import video.VideoInfo

class PlayVideoNavCmd(
    private val title: String,
    private val matchVideoInfo: VideoInfo.MatchVideoInfo,
    private val isAutoChooseResolution: Boolean
) : AbstractNavCmd() {
    override val uniqueLabel: String
        get() = "Play video screen"

    override val zone: Zone
        get() = Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Args): Boolean {
        if (activity == null) return false

        // This is a PlayerActivity-level flag, not an intent extra, so it is assigned before the
        // start and stays set until another command reassigns it.
        PlayerActivity.isControllerShown = isAutoChooseResolution

        Intent(activity, PlayerActivity::class.java).run {
            putExtra("title", title)
            putExtra("matchVideoInfo", matchVideoInfo)
            activity.startActivity(this)
        }

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Args): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

}
