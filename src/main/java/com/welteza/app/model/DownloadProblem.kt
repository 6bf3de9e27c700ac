/*
 * Lists three download problem kinds: APK URL, directory and download manager.
 */
package com.welteza.app.model

enum class DownloadProblem {
    WITH_APK_URL,
    WITH_DIRECTORY,
    WITH_DOWNLOAD_MANAGER
}
