/*
 * Turns the APK download status and the remote update settings into the update screen's state.
 * Each combined emission compares the new status with the one kept in the state holder. On a
 * change it posts scale and visibility commands or navigates to the installer, then records the
 * status and builds an UpdateViewState. A second flow maps each settings value to description
 * items, and init sets the starting scale and visibility.
 */
package updateFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.jalvedor.ApkDownloadViewModel
import app.common.util.formatTimestamp
import app.config.AppSettings
import app.config2.RemoteSettingsDefaults
import app.domain.auth.ConfigProviderType
import app.domain.auth.UpdateRepository
import com.welteza.app.kz.R
import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.model.Screen
import com.welteza.app.model.UpdateDescription
import com.welteza.app.model.navCmd.InstallApkNavCmd
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.plus
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.other.ApkDownloadController
import com.welteza.app.remote.model.UpdateSettings
import update.UpdateItemsSource
import adapter.ListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class UpdateViewModel(
    updateRepository: UpdateRepository,
    jsCheckerRepository: ConfigProviderType,
    updateContentMapper: UpdateItemsSource,
    remoteSettingsGetter: AppSettings,
    apkDownloadController: ApkDownloadController,
) : ApkDownloadViewModel(null,
    Screen.UPDATE,
    jsCheckerRepository,
    updateRepository,
    remoteSettingsGetter,
    apkDownloadController) {

    /**
     * This must be created before viewStateLiveData and the init block, which both read it; Kotlin
     * runs property initializers and init blocks in textual order.
     */
    private val stateHolder = UpdateStateHolder(apkDownloadController)

    private val scaleLiveData = MutableLiveData<ScaleState>()
    private val visibilityLiveData = MutableLiveData<VisibilityState>()
    val scaleState = scaleLiveData
    val visibilityState = visibilityLiveData

    /**
     * combine emits only after both the status flow and the settings flow have produced a value,
     * then again whenever either changes, using the latest of each. With a 0 ms timeout,
     * collection stops as soon as no observer is active and restarts on the next one. The state
     * holder outlives that restart, so an unchanged status posts no repeated transitions.
     */
    val viewStateLiveData: LiveData<UpdateViewState> =
        apkDownloadController.status
            .combine(updateRepository.getUpdateSettingsFlow()) { status, versionSettings ->
                val prevStatus = stateHolder.status

                // Example: if the previous status was not loading and the new one is, this posts
                // MAKE_SCALED and MAKE_SHOW. A further loading status with more progress posts
                // nothing.
                if (status.isLoading && !prevStatus.isLoading) {
                    scaleLiveData.postValue(ScaleState.MAKE_SCALED)
                    visibilityLiveData.postValue(VisibilityState.MAKE_SHOW)
                }
                if (!status.isLoading && prevStatus.isLoading) {
                    scaleLiveData.postValue(ScaleState.MAKE_NOT_SCALED)
                    visibilityLiveData.postValue(VisibilityState.MAKE_HIDE)
                }

                // Fires only on the change into Completed, so later emissions that still carry a
                // completed status, such as a settings change, do not navigate again.
                if (prevStatus !is ApkDownloadStatus.Completed && status is ApkDownloadStatus.Completed) {
                    navigate(InstallApkNavCmd(status.file))
                }

                // The status is recorded after the comparisons above. Assigning it earlier would
                // make the previous and new status equal and suppress every transition.
                stateHolder.status = status

                // Example: Running with progress 40 gives progress 40, the downloading text
                // followed by "40%", and a disabled button. Error or NotExist gives 0 and an
                // enabled update button.
                val (progress, updateButtonText, isUpdateButtonEnabled) = when (status) {
                    is ApkDownloadStatus.Error, is ApkDownloadStatus.NotExist -> Triple(
                        0,
                        R.string.update.toTextWrapper(),
                        true
                    )

                    is ApkDownloadStatus.Paused -> Triple(
                        status.progress,
                        MultiTextWrapper(
                            textWrappers = R.string.downloading.toTextWrapper() + "${status.progress}%".toTextWrapper()
                        ),
                        false
                    )

                    is ApkDownloadStatus.Pending -> Triple(
                        0,
                        MultiTextWrapper(
                            textWrappers = R.string.downloading.toTextWrapper() + "0%".toTextWrapper()
                        ),
                        false
                    )

                    is ApkDownloadStatus.Running -> Triple(
                        status.progress,
                        MultiTextWrapper(
                            textWrappers = R.string.downloading.toTextWrapper() + "${status.progress}%".toTextWrapper()
                        ),
                        false
                    )

                    is ApkDownloadStatus.Completed -> Triple(
                        100,
                        R.string.update.toTextWrapper(),
                        true
                    )
                }

                val sdf = stateHolder.dateFormat

                when (versionSettings) {
                    is UpdateSettings.V1 -> {
                        UpdateViewState(
                            progress = progress,
                            dateText = versionSettings.latestAppVersionDate.formatTimestamp(sdf)
                                .toTextWrapper(),
                            sizeText = MultiTextWrapper(
                                textWrappers = versionSettings.latestApkSize.toTextWrapper() + R.string.update_flow_megabyte_suffix.toTextWrapper()
                            ),
                            versionText = versionSettings.latestAppVersionName.toTextWrapper(),
                            updateButtonText = updateButtonText,
                            isUpdateButtonEnabled = isUpdateButtonEnabled,
                        )
                    }

                    is UpdateSettings.V2 -> {
                        UpdateViewState(
                            progress = progress,
                            dateText = System.currentTimeMillis().formatTimestamp(sdf)
                                .toTextWrapper(),
                            sizeText = MultiTextWrapper(
                                textWrappers = RemoteSettingsDefaults.versionSettingsV1.latestApkSize.toTextWrapper() + R.string.update_flow_megabyte_suffix.toTextWrapper()
                            ),
                            versionText = versionSettings.latestAppVersionName.toTextWrapper(),
                            updateButtonText = updateButtonText,
                            isUpdateButtonEnabled = isUpdateButtonEnabled,
                        )
                    }
                }
            }
            .asLiveData(coroutineContext, 0L)

    /**
     * Each settings value is mapped to the items shown only on the update screen. Collection uses
     * the same 0 ms timeout as the view state.
     */
    val descriptionsLiveData: LiveData<List<ListItem>> =
        UpdateViewModelSettingsFlow(updateRepository.getUpdateSettingsFlow(), updateContentMapper)
            .asLiveData(coroutineContext, 0L)

    /**
     * Uses setValue rather than postValue, so the starting scale and visibility are set at once.
     * The combined flow then posts only when the status moves into or out of loading relative to
     * this start.
     */
    init {
        if (stateHolder.status.isLoading) {
            scaleState.value = ScaleState.MAKE_SCALED
            visibilityState.value = VisibilityState.MAKE_SHOW
        } else {
            scaleState.value = ScaleState.MAKE_NOT_SCALED
            visibilityState.value = VisibilityState.MAKE_HIDE
        }
    }

    /**
     * A hand-written flow that wraps the settings flow and routes every value through
     * UpdateViewModelSettingsCollector, so nothing runs until collect is called.
     */
    class UpdateViewModelSettingsFlow(private val flow: Flow<UpdateSettings>, private val mapper: UpdateItemsSource) :
        Flow<List<ListItem>> {

        override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
            flow.collect(UpdateViewModelSettingsCollector(collector, mapper))
        }
    }

    class UpdateViewModelSettingsCollector(
        private val collector: FlowCollector<List<ListItem>>,
        private val mapper: UpdateItemsSource,
    ) :
        FlowCollector<UpdateSettings> {

        /**
         * Maps one settings value and emits the list downstream before returning. Lists therefore
         * arrive in upstream order, and a slow collector suspends the upstream.
         */
        override suspend fun emit(value: UpdateSettings) {
            val list = mapper.getUpdateItems(
                showIn = UpdateDescription.ShowIn.ONLY_UPDATE_SCREEN,
                updateSettings = value
            )
            collector.emit(list)
        }
    }
}
