/*
 * Drive screen view model. It reads drive settings from the remote info settings and keeps the
 * rules URL for the current language along with a loading flag. It merges these with the user and
 * ticket count streams into one UI state, and maps the repository's state to header state. On
 * creation it opens the rules page when storage asks for it for this promo id. Opening the rules
 * then saves that promo id.
 */
package app.ui.driveFlow

import android.app.Application
import androidx.lifecycle.asLiveData
import app.config.AppSettingsStore
import app.error2.NetworkErrorMapper2
import com.welteza.app.kz.R
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.remote.model.DriveSettings
import com.welteza.app.remote.model.InfoSettings
import app.repository.impl.DriveRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.DriveRulesStorage
import app.storage.LanguageSettingsStorage
import app.ui.base3.BaseViewModel
import app.ui.base3.BaseViewModel as ChildController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class DriveViewModel(
    application: Application,
    userRepository: UserRepositoryImpl,
    languageSettings: LanguageSettingsStorage,
    val driveStorage: DriveRulesStorage,
    val driveRepository: DriveRepositoryImpl,
    val errorMessageHandler: NetworkErrorMapper2,
    val remoteSettingsGetter: AppSettingsStore,
) : BaseViewModel() {

    /**
     * The getter is read anew on every access, and the cast throws if the info flow's value is not
     * an InfoSettings, null included.
     */
    val driveSettings: DriveSettings
        get() = (remoteSettingsGetter.infoFlow.value as InfoSettings).driveSettings

    /**
     * The URL is computed once at construction from the language at that moment; later language
     * changes do not reach it unless something writes to the flow.
     */
    val rulesUrl: MutableStateFlow<String?> = MutableStateFlow(
        driveSettings.rulesUrlLangMap.getLanguageText(languageSettings.language)
    )
    val isRulesLoading = MutableStateFlow(false)

    /** Navigation of this screen goes through the view model itself. */
    val navigator: ChildController = this

    /**
     * combine emits only after all four flows have emitted at least once. isOnline is true only
     * when the user's info says drive is activated, so a null user or null info gives false. With
     * a timeout of 0, collection stops as soon as the last observer goes away.
     */
    val uiState = combine(
        rulesUrl,
        isRulesLoading,
        userRepository.userFlow,
        driveRepository.ticketsCountFlow
    ) { rulesUrl, isRulesLoading, user, ticketCount ->
        DriveFlowUiState(
            rulesUrl = rulesUrl,
            isAuthorized = user != null,
            isOnline = user?.info?.isDriveActivated == true,
            isRulesLoading = isRulesLoading,
            myTicketsCount = ticketCount
        )
    }.asLiveData(coroutineContext, 0L)

    val headerState = driveRepository
        .observeState()
        .map {
            it.toDriveHeaderViewState()
        }.asLiveData(coroutineContext, 0L)

    init {
        // Initializers and init blocks run in declaration order, so rulesUrl is already set when
        // openRulesAndMarkPromo reads it here.
        if (driveStorage.isNeedShowRules(driveSettings.promoId)) {
            openRulesAndMarkPromo()
        }
    }

    fun openRulesAndMarkPromo() {
        // When no rules URL exists, nothing navigates and the promo id is not saved.
        val currentRulesUrl = rulesUrl.value ?: return

        navigate(WebViewNavCmd(currentRulesUrl, title = R.string.rules.toTextWrapper()))
        // The saved promo id is the same value that the init block passes to isNeedShowRules.
        driveStorage.saveRawValue(driveSettings.promoId)
    }
}
