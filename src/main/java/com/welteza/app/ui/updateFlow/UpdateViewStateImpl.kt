/*
 * Supplies the update screen's display values. Version name, release date, APK size and release
 * notes come from the remote default version settings, while the loading flag and progress percent
 * come from the current APKStatus. Callers swap that status through newApkStatus as the download
 * moves on. Release notes are chosen by the environment's language and rendered from HTML.
 */
package com.welteza.app.ui.updateFlow

import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.APKStatus
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.getLanguageText
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.util.createOnlyDateFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.toHtml
import java.text.DateFormat

class UpdateViewStateImpl(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val remoteSettingsGetter: RemoteSettingsGetter,
    private var apkStatus: APKStatus,
) : UpdateViewState {

    /**
     * Date-only formatter, created once and reused by every dateValue call.
     */
    private val df: DateFormat = createOnlyDateFormatter()

    fun currentApkStatus(): APKStatus = apkStatus

    /**
     * Only replaces the stored status; isLoading and progress read it again on their next call.
     */
    fun newApkStatus(apkStatus: APKStatus) {
        this.apkStatus = apkStatus
    }

    override fun versionValue(): String {
        return remoteSettingsGetter.versionSettingsDefault.latestAppVersionName
    }

    override fun dateValue(): String {
        val latestAppVersionDate = remoteSettingsGetter.versionSettingsDefault.latestAppVersionDate
        // A date of 0 is treated as unset, so the current time is formatted instead and the screen
        // shows today's date.
        return if (latestAppVersionDate == 0L) {
            formatDate(System.currentTimeMillis(), df)
        } else {
            formatDate(latestAppVersionDate, df)
        }
    }

    override fun sizeValue(context: Context?): String {
        // Without a context the unit falls back to "Mb"; a size of 42 gives "42 Mb".
        val unit = context?.getStringSafety(R.string.update_flow_megabyte_suffix) ?: "Mb"
        return "${remoteSettingsGetter.versionSettingsDefault.latestApkSize} $unit"
    }

    /**
     * Paused counts as loading along with Pending and Running, so the screen keeps its in-progress
     * state while a download is paused.
     */
    override fun isLoading(): Boolean =
        when (apkStatus) {
            is APKStatus.NotExist,
            is APKStatus.Error,
            is APKStatus.Completed -> false

            is APKStatus.Paused,
            is APKStatus.Pending,
            is APKStatus.Running -> true
        }

    /**
     * The local val lets the smart cast read progress. Pending gives 0 because it has no value
     * yet, Completed always gives 100, and Running and Paused pass their own value through.
     */
    override fun progress(): Int = when (val apkStatus = apkStatus) {
        is APKStatus.NotExist,
        is APKStatus.Error,
        is APKStatus.Pending -> 0

        is APKStatus.Completed -> 100
        is APKStatus.Running -> apkStatus.progress
        is APKStatus.Paused -> apkStatus.progress
    }

    /**
     * Hidden when the notes for the current language are null, empty or whitespace only.
     */
    override fun whatsNewVisible(): Boolean {
        return remoteSettingsGetter
            .versionSettingsDefault
            .descriptionText
            .getLanguageText(olimpAppEnvironment.getLanguage())
            .isNullOrBlank()
            .not()
    }

    /**
     * Uses the same lookup as whatsNewVisible; returns null when there is no text for the
     * language.
     */
    override fun whatsNewValue(): CharSequence? = remoteSettingsGetter
        .versionSettingsDefault
        .descriptionText
        .getLanguageText(olimpAppEnvironment.getLanguage())
        ?.toHtml()
}
