/*
 * Command that, when executed, writes its fixed Boolean into the shared flags storage as the
 * clean-network-error flag and ignores the activity.
 */
package com.welteza.app.model.setting

import android.app.Activity
import com.welteza.app.model.KoinHelper

data class SShowCleanNetworkErrorCmd(private val toValue: Boolean) : SNavCmd() {
    override val uniqueLabel = "Setting. Toggle \"Show clean network error\""

    override fun execute(activity: Activity?) {
        KoinHelper.flagsStorage.setShowCleanNetworkError(toValue)
    }
}
