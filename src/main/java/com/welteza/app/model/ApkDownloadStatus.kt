/*
 * Models the stages of an APK download as a closed set of states, each stating through isLoading
 * whether the download still counts as in progress.
 */
package com.welteza.app.model

import java.io.File

sealed class ApkDownloadStatus {

    abstract val isLoading: Boolean

    data object NotExist : ApkDownloadStatus() {

        override val isLoading = false
    }

    data object Error : ApkDownloadStatus() {

        override val isLoading = false
    }

    data object Pending : ApkDownloadStatus() {

        override val isLoading = true
    }

    data class Running(val progress: Int) : ApkDownloadStatus() {

        override val isLoading = true
    }

    data class Completed(val file: File) : ApkDownloadStatus() {

        override val isLoading = false
    }

    /**
     * Paused still reports isLoading as true, like Pending and Running.
     */
    data class Paused(val progress: Int) : ApkDownloadStatus() {

        override val isLoading = true
    }
}
