/*
 * Opens the identification screen that remote settings choose. An injected settings getter
 * supplies the identification way, and the command starts either the web or the native
 * identification activity to match. Fragment calls resolve to the host activity and follow the
 * same path.
 */
package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity

import androidx.fragment.app.Fragment

import com.welteza.app.model.IdentificationWay
import com.welteza.app.model.identificationWay
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.identificationFlow.identificationNative.IdentificationNativeActivity
import com.welteza.app.ui.identificationFlow.identificationWeb.IdentificationWebActivity

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IdentificationNavCmd(override val uniqueLabel: String = "Identification") : NavCmd, KoinComponent {

    /**
     * Koin resolves this lazily on first access, so the settings are read when the command runs,
     * not when it is built.
     */
    private val remoteSettingsGetter: RemoteSettingsGetter by inject()

    override val zone get() = NavCmd.Zone.NOT_AUTH

    override fun description(): String {
        return "Pass via ${remoteSettingsGetter.infoSettings.identificationWay}"
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        when (remoteSettingsGetter.infoSettings.identificationWay) {
            IdentificationWay.WEB -> IdentificationWebActivity.start(activity)
            IdentificationWay.NATIVE -> IdentificationNativeActivity.start(activity)
            else -> Unit
        }

        // Returns true whenever an activity was given, even when the way is neither WEB nor NATIVE
        // and nothing is started.
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
