/*
 * Command that writes toValue to the flags storage's log-enabled flag, ignoring the activity and
 * sending no analytics event.
 */
package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.KoinHelper

data class SIsLogEnabledCmd(private val toValue: Boolean) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Toggle \"Global\" log"

    override fun execute(activity: Activity?) {
        KoinHelper.flagsStorage.setLogEnabled(toValue)
    }

}
