/*
 * Shares one file through an ACTION_SEND intent, exposing it as a content URI from FileProvider
 * under a fixed authority. The URI goes into EXTRA_STREAM with the bundle's MIME type and optional
 * text. With no target package the intent is wrapped in a system chooser; otherwise it is pinned
 * to that package. Either way, resolution is checked first so that a missing handler shows a toast
 * instead of a launch. Calls from a fragment go through its host activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.common.util.getStringOrEmpty
import app.common.util.showNoAppToast
import app.util2.getErrorMessage
import com.welteza.app.model.FileBundle

class ShareFileNavCmd(
    private val titleText: String? = null,
    private val extraText: CharSequence? = null,
    private val fileBundle: FileBundle,
    private val titleResId: Int? = null,
    private val directPackage: String? = null,
) : AbstractNavCmd() {

    /**
     * Must match a provider declared for the app, because getUriForFile throws when the authority
     * is unknown or the file lies outside that provider's configured paths.
     */
    private val authority = "com.welteza.app.kz.provider"

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Share file intent"

    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>
    ): Any {
        // Without an activity nothing can be launched, so the result is false before any URI is
        // built.
        activity ?: return false

        val uri = try {
            FileProvider.getUriForFile(
                activity.application,
                authority,
                fileBundle.file
            )
        } catch (t: Throwable) {
            // Any failure building the URI is shown as a toast through another nav command and
            // reported as false, and no intent is sent.
            ToastNavCmd(t.getErrorMessage()).execute(activity, args)
            return false
        }

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = fileBundle.mimeType

            // Null or blank text is left out, so receivers get only the file.
            if (!extraText.isNullOrBlank()) {
                putExtra(Intent.EXTRA_TEXT, extraText)
            }
            putExtra(Intent.EXTRA_STREAM, uri)
        }

        return if (directPackage.isNullOrBlank()) {

            val chooserTitle = when {
                // A missing or zero resource id falls back to the literal title, and a null
                // literal becomes an empty string; e.g. titleResId = 0 with titleText = "Send"
                // gives "Send".
                titleResId == null || titleResId == 0 -> titleText ?: ""

                else -> activity.getStringOrEmpty(titleResId)
            }
            val title: CharSequence = chooserTitle

            val shareIntent: Intent = Intent.createChooser(sendIntent, title)

            // Если совсем нет шар-активити, то startActivity() выдаст краш.
            if (shareIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(shareIntent)
                true
            } else {
                activity.showNoAppToast()
                false
            }
        } else {
            // With a package set, no chooser appears and the intent resolves only to activities in
            // that package; if none there handles it, the no-app toast is shown and false
            // returned.
            sendIntent.setPackage(directPackage)

            if (sendIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(sendIntent)
                true
            } else {
                activity.showNoAppToast()
                false
            }
        }
    }

    override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>
    ): Any {
        val activity = fragment?.activity
        // A null or detached fragment yields a null activity, which ends in false.
        return executeWithActivity(activity, args)
    }
}
