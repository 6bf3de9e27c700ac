/*
 * Handles a tap on the update screen's download button. It reads the current download status and
 * either opens the installer for a finished file or starts a new download.
 */
package updateFlow

import com.welteza.app.ui.updateFlow.UpdateActivity
import android.view.View
import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.model.navCmd.InstallApkNavCmd
import com.welteza.app.remote.model.toApkUrl

class ApkDownloadClick(
    private val activity: UpdateActivity,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val viewModel = activity.viewModel
        val controller = viewModel.apkDownloadController

        // The status is read once, at tap time. A tap while the download is pending, paused or
        // running changes nothing.
        when (val status = controller.status.value) {
            is ApkDownloadStatus.Completed -> {
                viewModel.navigate(InstallApkNavCmd(status.file))
            }

            is ApkDownloadStatus.NotExist, is ApkDownloadStatus.Error -> {
                val versionSettings = viewModel.updateRepository.getUpdateSettingsFlow().value
                controller.startDownload(versionSettings.toApkUrl())
            }

            is ApkDownloadStatus.Paused, is ApkDownloadStatus.Pending -> {
                // do nothing
            }

            is ApkDownloadStatus.Running -> {
            }
        }
    }
}
