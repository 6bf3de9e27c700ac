/*
 * Builds the MenuVersion that tells the menu which of its version label, version button and update
 * button show text, and what each one does when tapped. buildMenuVersion first resolves the
 * description URLs for the given language, then branches on the update type. LATEST gives a single
 * version element, with or without an action. FORCE, SILENT and RECOMMENDED all show an update
 * button, whose action is picked from the URLs or the download method.
 */
package app.match.list2

import com.welteza.app.kz.R
import com.welteza.app.model.Language
import com.welteza.app.model.MenuVersion
import com.welteza.app.model.UpdateStrategy
import com.welteza.app.model.UpdateType
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.ResText
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.remote.model.UpdateSettings
import com.welteza.app.remote.model.toUpdateDescriptionUrls

object UpdateVersionMenuFactory {

    fun buildMenuVersion(language: Language, hasUpdates: Boolean, updateSettings: UpdateSettings): MenuVersion {
        // Label with the current app version name
        val versionTextWrapper = ResText(R.string.version_label, listOf("107.1"))
        val descriptionUrls = updateSettings.toUpdateDescriptionUrls(language)
        // This when is used as the return value, so it must cover every UpdateType. A new enum
        // value will not compile until it gets a branch here.
        return when (updateSettings.updateType) {
            UpdateType.LATEST -> {
                val url = descriptionUrls.allUpdatesDescriptionUrl
                // With an all-updates URL, the version text goes on a tappable button. Without
                // one, the same text appears as a plain label with no action, and all other
                // elements stay empty.
                if (url != null) {
                    MenuVersion(
                        updateButtonTW = EmptyTextWrapper,
                        versionLabelTW = EmptyTextWrapper,
                        versionButtonTW = versionTextWrapper,
                        updateButtonUpdateStrategy = null,
                        versionLabelUpdateStrategy = null,
                        isDotOnVersionButtonVisible = hasUpdates.not(),
                        versionButtonUpdateStrategy = UpdateStrategy.SeeAllUpdates(url),
                    )
                } else {
                    MenuVersion(
                        updateButtonTW = EmptyTextWrapper,
                        versionLabelTW = versionTextWrapper,
                        versionButtonTW = EmptyTextWrapper,
                        updateButtonUpdateStrategy = null,
                        versionLabelUpdateStrategy = null,
                        isDotOnVersionButtonVisible = false,
                        versionButtonUpdateStrategy = null,
                    )
                }
            }
            // These three types share one layout: an update button plus the version label. How
            // they differ in behaviour is not decided here.
            UpdateType.FORCE,
            UpdateType.SILENT,
            UpdateType.RECOMMENDED,
            -> {
                val textWrapper = R.string.update.toTextWrapper()
                // A per-update description URL takes priority. Only when it is null does
                // downloadBy choose between APK install and opening downloadLink in a browser.
                // That when covers both DownloadBy values, so the update button always gets a
                // strategy.
                val newUpdateStrategy = descriptionUrls.updateDescriptionUrl?.let { UpdateStrategy.SeeUpdate(it) }
                    ?: when (updateSettings.downloadBy) {
                        UpdateSettings.DownloadBy.APK -> UpdateStrategy.DefaultByApk
                        UpdateSettings.DownloadBy.BROWSER -> UpdateStrategy.DefaultByWeb(updateSettings.downloadLink)
                    }
                // The version label gets an action only when an all-updates URL exists. Otherwise
                // its strategy is null.
                MenuVersion(
                    updateButtonTW = textWrapper,
                    versionLabelTW = versionTextWrapper,
                    versionButtonTW = EmptyTextWrapper,
                    updateButtonUpdateStrategy = newUpdateStrategy,
                    versionLabelUpdateStrategy = descriptionUrls.allUpdatesDescriptionUrl?.let { UpdateStrategy.SeeAllUpdates(it) },
                    isDotOnVersionButtonVisible = false,
                    versionButtonUpdateStrategy = null,
                )
            }
        }
    }
}
