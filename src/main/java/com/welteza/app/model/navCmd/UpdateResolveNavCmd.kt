package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.UpdateType
import com.welteza.app.model.splashNavOptions
import com.welteza.app.remote.model.UpdateSettings
import com.welteza.app.remote.model.toUpdateDescriptionUrls

/**
 * Picks a concrete update command from the current update settings and runs it. The chosen
 * command's result is returned as is, hence the Any return type.
 */
object UpdateResolveNavCmd : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel = "Update. Resolve by settings"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        val selectedLanguage = KoinHelper.languageSettings.language
        // Reads the flow's current value once. A settings change after this point does not alter
        // the choice.
        val updateSettings = KoinHelper.updateRepository.settingsFlow.value

        // Used as an expression, this when must cover every UpdateType, so a new type will not
        // compile until it is handled here.
        val cmd = when (updateSettings.updateType) {
            UpdateType.FORCE -> {
                UpdateForceNavCmd(splashNavOptions)
            }
            UpdateType.SILENT -> {
                val updateDescriptionUrls = updateSettings.toUpdateDescriptionUrls(selectedLanguage)
                // SILENT prefers the description page for the selected language. Without one, it
                // falls back to the download method: an external browser link or the in-app APK
                // screen.
                if (updateDescriptionUrls.updateDescriptionUrl != null) {
                    UpdateDescriptionNavCmd(
                        url = updateDescriptionUrls.updateDescriptionUrl,
                        sendUpdateSeen = false,
                    )
                } else {
                    when (updateSettings.downloadBy) {
                        UpdateSettings.DownloadBy.BROWSER -> {
                            ExternalLinkNavCmd(updateSettings.downloadLink)
                        }

                        UpdateSettings.DownloadBy.APK -> {
                            UpdateFakePlayMarketNavCmd
                        }
                    }
                }
            }
            UpdateType.LATEST -> {
                val updateDescriptionUrls = updateSettings.toUpdateDescriptionUrls(selectedLanguage)
                // If LATEST has no all-updates URL, nothing is shown and false is returned.
                if (updateDescriptionUrls.allUpdatesDescriptionUrl == null) return false

                UpdateDescriptionNavCmd(
                    url = updateDescriptionUrls.allUpdatesDescriptionUrl,
                    sendUpdateSeen = false,
                )
            }
            UpdateType.RECOMMENDED -> {
                UpdateDialogNavCmd()
            }
        }

        return cmd.execute(activity, args)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return executeWithActivity(fragment?.activity, args)
    }
}
