/*
 * Loads the info for one bonus id and publishes it as a state flow turned into LiveData. The flow
 * starts as LoadingState, and the constructor starts the first load. Localized data from the
 * remote settings map is used when present; otherwise the repository is asked. Failures become an
 * Error state built with dialog code 4100.
 */
package com.welteza.app.ui.bonusInfoFlow

import androidx.lifecycle.asLiveData
import app.ui.base3.BaseViewModel
import app.drive.BonusInfo
import com.welteza.app.model.getLanguageValue
import app.error.ErrorMessageMapper
import app.common.util.buildErrorDialog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.contracts.LanguageStorage
import app.domain.auth.BonusInfoRepository
import app.config.AppSettings

class BonusInfoViewModel(
    private val bonusId: Int,
    private val repository: BonusInfoRepository,
    private val languageSettings: LanguageStorage,
    private val errorMessageHandler: ErrorMessageMapper,
    private val remoteSettingsGetter: AppSettings
) : BaseViewModel() {

    /**
     * Starting as LoadingState means an observer shows progress before the first fetch finishes.
     */
    private val stateFlow = MutableStateFlow<BonusInfoState>(BonusInfoState.LoadingState)
    val stateLiveData = stateFlow.asLiveData()

    init {
        wannaRefresh()
    }

    /**
     * Each call goes back to LoadingState, waits, fetches, and then sets Success or Error, so a
     * retry from the error view shows progress again.
     */
    fun wannaRefresh() = launch {
        runCatching {
            stateFlow.value = BonusInfoState.LoadingState
            // Loading stays visible for at least 300 ms, even when fetchInfo returns at once from
            // the settings map.
            delay(300L)

            fetchInfo()
        }.onSuccess { info ->
            stateFlow.value = BonusInfoState.Success(info)
        }.onFailure { error ->
            if (error is CancellationException) {
                // runCatching also catches cancellation. A plain cancellation with no cause, such
                // as the scope closing, leaves the state as it was, and only a cancellation that
                // carries a cause is shown as an error.
                val cause = error.cause
                if (cause != null) {
                    stateFlow.value = BonusInfoState.Error(
                        buildErrorDialog(4100, cause, errorMessageHandler)
                    )
                }
            } else {
                stateFlow.value = BonusInfoState.Error(
                    buildErrorDialog(4100, error, errorMessageHandler)
                )
            }
        }
    }

    private suspend fun fetchInfo(): BonusInfo {
        // A null result, from either a missing map entry for bonusId or a missing value for the
        // current language, falls through to repository.fetchBonusInfo.
        val langsMap = remoteSettingsGetter.infoFlow.value.bonusInfoLangMap[bonusId]
        val langInfo = langsMap?.getLanguageValue(languageSettings.language)

        return when {
            langInfo != null -> {
                return langInfo
            }
            else -> repository.fetchBonusInfo(bonusId)
        }
    }
}
