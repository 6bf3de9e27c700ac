/*
 * Chooses the unknown-status message and the update-button visibility from the remote version
 * info, once, at construction.
 */
package com.welteza.app.ui.identificationFlow.unknown

import android.app.Application
import com.welteza.app.R
import com.welteza.app.model.VersionInfo
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.util.getStringSafety

class IdentificationUnknownViewStateImpl(
    application: Application,
    remoteSettingsGetter: RemoteSettingsGetter,
) : IdentificationUnknownViewState {

    override val message: String
    private val updateButtonVisible: Boolean

    init {
        val versionInfo = remoteSettingsGetter.versionSettings.versionInfo
        // For example, LATEST hides the button and uses the plain message, while any other value
        // shows the button with the may-update message. Both branches must assign both vals.
        if (versionInfo == VersionInfo.LATEST) {
            updateButtonVisible = false
            message = application.getStringSafety(R.string.identification_unknown_message)
        } else {
            updateButtonVisible = true
            message = application.getStringSafety(R.string.identification_unknown_message_may_update)
        }
    }

    override fun updateButtonVisible(): Boolean = updateButtonVisible

}
