/*
 * Extension functions turn either UpdateSettings variant into what the update flow needs: a direct
 * APK link and a pair of description URLs. V1 derives both from its raw fields. V2 already carries
 * the URLs, and it withholds its link when the download goes through the browser.
 */
package com.welteza.app.remote.model

import android.webkit.URLUtil
import com.welteza.app.model.Language
import com.welteza.app.model.UpdateDescriptionUrls
import com.welteza.app.model.getLanguageText

// Returns the apk download url, or null if there is none to download directly
fun UpdateSettings.toApkUrl(): String? {
    return when (this) {
        is UpdateSettings.V1 -> {
            // A V1 link is offered only when it is an http or https URL, so a bare path gives
            // null.
            if (downloadLink.isNotBlank() && URLUtil.isNetworkUrl(downloadLink)) {
                downloadLink
            } else {
                null
            }
        }
        is UpdateSettings.V2 -> {
            when (downloadBy) {
                UpdateSettings.DownloadBy.APK -> downloadLink
                UpdateSettings.DownloadBy.BROWSER -> null
            }
        }
    }
}

fun UpdateSettings.toUpdateDescriptionUrls(language: Language): UpdateDescriptionUrls {
    return when (this) {
        is UpdateSettings.V1 -> {
            // A blank entry counts as missing. For example, a blank post entry with a posts entry
            // "x" yields ("x", "x").
            val baseUrl = postsUrlLangMap.getLanguageText(language)?.trim()?.takeIf(String::isNotBlank)
            val updateDescriptionUrl = postUrlLangMap.getLanguageText(language)?.trim()?.takeIf(String::isNotBlank)

            UpdateDescriptionUrls(
                updateDescriptionUrl = updateDescriptionUrl ?: baseUrl,
                allUpdatesDescriptionUrl = baseUrl,
            )
        }
        is UpdateSettings.V2 -> updateDescriptionUrls
    }
}
