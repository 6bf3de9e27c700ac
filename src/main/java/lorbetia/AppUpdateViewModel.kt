package lorbetia

import androidx.lifecycle.asLiveData
import app.jalvedor.ApkDownloadViewModel
import app.config.AppSettingsStore
import app.domain.auth.ConfigProviderType
import app.repository.impl.UpdateRepositoryImpl
import app.storage.UpdateSeenStorage
import com.welteza.app.kz.R
import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.model.Screen
import com.welteza.app.model.UpdateType
import com.welteza.app.model.navCmd.InstallApkNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.ResText
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.other.ApkDownloadController
import com.welteza.app.ui.lorbetia.AppUpdateStateHolder
import com.welteza.app.ui.lorbetia.AppUpdateViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class AppUpdateViewModel(
    url: String,
    markSeen: Boolean,
    versionStorage: UpdateSeenStorage,
    jsCheckerRepository: ConfigProviderType,
    remoteSettingsGetter: AppSettingsStore,
    apkDownloadController: ApkDownloadController,
    updateRepository: UpdateRepositoryImpl,
) : ApkDownloadViewModel(
    url,
    Screen.APP_UPDATE,
    jsCheckerRepository,
    updateRepository,
    remoteSettingsGetter,
    apkDownloadController,
) {

    private val viewModel = AppUpdateStateHolder(apkDownloadController)

    init {
        if (markSeen) {
            versionStorage.markUpdateSeen()
        }
    }

    /**
     * Rebuilt on every emission of either flow. Nothing is produced until both have emitted once.
     */
    val viewState = apkDownloadController.status.combine(updateRepository.settingsFlow) { downloadStatus, settings ->
        val previousStatus = viewModel.downloadStatus
        // Only a change into Completed triggers install navigation. Repeated Completed emissions
        // never navigate again.
        if (previousStatus !is ApkDownloadStatus.Completed && downloadStatus is ApkDownloadStatus.Completed) {
            launch {
                // The 2000 ms wait follows a live download only. A status already Completed
                // navigates at once.
                if (previousStatus is ApkDownloadStatus.Running) {
                    delay(2000)
                }
                navigate(InstallApkNavCmd(downloadStatus.file))
            }
        }
        // Read before the status is overwritten, so it reflects the previous emission.
        val wasLoading = viewModel.downloadStatus.isLoading
        viewModel.downloadStatus = downloadStatus

        when (settings.updateType) {
            // In this mode the update button is hidden and progress stays empty, whatever the
            // download status.
            UpdateType.LATEST -> {
                AppUpdateViewState(
                    progress = viewModel.emptyProgress,
                    subtitle1TW = ResText(R.string.version_label, listOf("107.1")),
                    subtitle2TW = EmptyTextWrapper,
                    isUpdateButtonVisible = false,
                )
            }

            UpdateType.SILENT,
            UpdateType.RECOMMENDED,
            UpdateType.FORCE -> {
                val latestVersion = settings.latestAppVersionName
                val currentVersionText: TextWrapper
                val latestVersionText: TextWrapper
                // A case-insensitive match shows only the version label. Otherwise both versions
                // show raw, e.g. current "107.1" and latest "107.2".
                val isVersionsEqual = "107.1".equals(latestVersion, ignoreCase = true)
                if (isVersionsEqual) {
                    currentVersionText = ResText(R.string.version_label, listOf("107.1"))
                    latestVersionText = EmptyTextWrapper
                } else {
                    currentVersionText = "107.1".toTextWrapper()
                    latestVersionText = latestVersion.toTextWrapper()
                }

                AppUpdateViewState(
                    progress = getStateProgress(downloadStatus, wasLoading),
                    subtitle1TW = currentVersionText,
                    subtitle2TW = latestVersionText,
                    isUpdateButtonVisible = !downloadStatus.isLoading && !wasLoading,
                )
            }
        }
    }.asLiveData()

    private fun getStateProgress(
        downloadStatus: ApkDownloadStatus,
        wasLoading: Boolean
    ): AppUpdateViewState.Progress {
        return when (downloadStatus) {
            is ApkDownloadStatus.Pending -> getCurrentProgress(0)
            is ApkDownloadStatus.Paused -> getCurrentProgress(downloadStatus.progress)

            is ApkDownloadStatus.Running -> getCurrentProgress(downloadStatus.progress)
            is ApkDownloadStatus.Completed -> {
                // Completed shows full progress only right after loading. A download already
                // finished earlier shows empty progress.
                if (wasLoading) {
                    viewModel.finalProgress
                } else {
                    viewModel.emptyProgress
                }
            }
            is ApkDownloadStatus.Error,
            is ApkDownloadStatus.NotExist -> viewModel.emptyProgress

        }
    }

    private fun getCurrentProgress(progress: Int) = AppUpdateViewState.Progress(
        AppUpdateStateHolder.percentText(progress),
        true
    )
}
