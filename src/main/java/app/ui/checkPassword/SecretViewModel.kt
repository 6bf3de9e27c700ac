/*
 * Builds the secret screen's item list from the flags, tech info and remote settings flows, and at
 * creation asks the tech info repository to refresh and check its scope.
 */
package app.ui.checkPassword

import androidx.lifecycle.asLiveData
import app.ui.base3.BaseViewModel
import kotlinx.coroutines.flow.combine
import techInfo.TechInfoBuilder
import app.domain.auth.TechInfoRepository
import app.config.AppSettings
import app.contracts.FlagsStorage
import app.contracts.RetryCountStorage

class SecretViewModel(
    flagsStorage: FlagsStorage,
    secretContentMapper: TechInfoBuilder,
    remoteSettingsGetter: AppSettings,
    val abTestStorage: RetryCountStorage,
    val techInfoRepository: TechInfoRepository,
) : BaseViewModel() {

    /**
     * combine waits until all three flows have emitted once, then rebuilds the items whenever any
     * of them changes. A timeout of 0 stops collection as soon as the LiveData has no active
     * observers.
     */
    val viewItems = combine(
        flagsStorage.flagsFlow,
        techInfoRepository.getTechInfoFlow(),
        remoteSettingsGetter.infoFlow
    ) { flags, techInfo, infoSettings ->
        secretContentMapper.buildItems(
            flags = flags,
            techInfo = techInfo,
            infoSettings = infoSettings
        )
    }.asLiveData(coroutineContext, 0L)

    /**
     * Runs once for each view model instance, before any observer subscribes.
     */
    init {
        techInfoRepository.run {
            refreshIfNeed()
            checkApiScope()
        }
    }
}
