/*
 * States of an APK download: absent, pending, running or paused with progress, failed, or
 * completed with its file.
 */
package com.welteza.app.model

import java.io.File

sealed class APKStatus {
    object NotExist : APKStatus()
    object Error : APKStatus()
    data class Paused(val progress: Int) : APKStatus()
    data class Completed(val file: File) : APKStatus()

    object Pending : APKStatus()
    data class Running(val progress: Int) : APKStatus()
}
