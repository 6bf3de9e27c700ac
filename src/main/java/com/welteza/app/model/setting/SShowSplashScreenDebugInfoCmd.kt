/*
 * Command that, when executed, writes its fixed Boolean into the shared flags storage as the
 * splash-screen-debug-info flag and ignores the activity.
 */
package com.welteza.app.model.setting

import android.app.Activity
import com.welteza.app.model.KoinHelper

data class SShowSplashScreenDebugInfoCmd(private val toValue: Boolean) : SNavCmd() {
    override val uniqueLabel = "Setting. Toggle \"Show splash screen debug info\""

    override fun execute(activity: Activity?) {
        KoinHelper.flagsStorage.setShowSplashScreenDebugInfo(toValue)
    }
}
