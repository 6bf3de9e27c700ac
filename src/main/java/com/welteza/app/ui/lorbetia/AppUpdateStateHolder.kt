package com.welteza.app.ui.lorbetia

import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.other.ApkDownloadController

class AppUpdateStateHolder(apkDownloadController: ApkDownloadController) {

    val emptyProgress = AppUpdateViewState.Progress(EmptyTextWrapper, isVisible = false)
    /**
     * Shows 99, the same cap percentText applies to 100 and above.
     */
    val finalProgress = AppUpdateViewState.Progress(99.toString().toTextWrapper(), isVisible = true)

    /**
     * Reads status.value once at construction; nothing here updates it afterwards.
     */
    var downloadStatus: ApkDownloadStatus = apkDownloadController.status.value

    companion object {

        /**
         * Clamps to 0..99: -5 shows 0, 100 or more shows 99, so "100" is never displayed.
         */
        fun percentText(percent: Int): TextWrapper {
            return when {
                percent < 0   -> 0.toString().toTextWrapper()
                percent >= 100 -> 99.toString().toTextWrapper()
                else           -> percent.toString().toTextWrapper()
            }
        }
    }
}
