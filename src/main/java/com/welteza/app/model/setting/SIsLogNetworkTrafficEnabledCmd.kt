/*
 * Command that, when executed, writes its fixed Boolean into the shared flags storage as the
 * network-traffic-logging flag and ignores the activity.
 */
package com.welteza.app.model.setting

import android.app.Activity
import com.welteza.app.model.KoinHelper

data class SIsLogNetworkTrafficEnabledCmd(private val toValue: Boolean) : SNavCmd() {
    override val uniqueLabel = "Setting. Toggle \"Is log network traffic enabled\""

    override fun execute(activity: Activity?) {
        KoinHelper.flagsStorage.setLogNetworkTrafficEnabled(toValue)
    }
}
