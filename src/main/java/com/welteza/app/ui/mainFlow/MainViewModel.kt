/*
 * Base view model for the main screens. It republishes the unread live-chat, additional-security
 * and favourites-action streams from their holders and runs the main component's setup at
 * construction. It also turns app-update events into an update dialog. The update observer is
 * attached for the whole life of the view model in init and detached in onCleared.
 */
package com.welteza.app.ui.mainFlow

import androidx.lifecycle.LiveData
import com.welteza.app.R
import com.welteza.app.model.Event
import com.welteza.app.model.FavouritesAction
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.VersionInfo
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.other.AdditionalSecurityEventHolder
import com.welteza.app.other.AppUpdateEventHolder
import com.welteza.app.other.FavouritesActionHolder
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.LivechatRepository
import com.welteza.app.ui.mainFlow.component.MainViewModelComponent
import com.welteza.app.uiCore.BaseViewModel

abstract class MainViewModel(
    liveChatRepository: LivechatRepository,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val appUpdateEventHolder: AppUpdateEventHolder,
    private val remoteSettingsGetter: RemoteSettingsGetter,
    mainViewModelComponent: MainViewModelComponent,
    favouritesActionHolder: FavouritesActionHolder,
    additionalSecurityEventHolder: AdditionalSecurityEventHolder,
) : BaseViewModel() {
    val hasUnreadMessagesEvent: LiveData<Boolean> = liveChatRepository.hasUnreadMessagesEvent
    val additionalSecurityEvent: LiveData<Event> = additionalSecurityEventHolder.getAdditionalSecurityEvent()
    val favouritesActionLiveData: LiveData<FavouritesAction> = favouritesActionHolder.getFavouritesActionLiveData()

    /**
     * Init blocks and property initializers run in source order. So initialize() runs before
     * appUpdateEventObserver is created, and before the observer is registered in the later init
     * block.
     */
    init {
        mainViewModelComponent.initialize()
    }

    private val appUpdateEventObserver = object : NonNullObserver<Event>() {
        // Reads the current version settings on every event, so each event reflects the latest
        // remote values. When versionInfo is LATEST, nothing is shown. Otherwise a cancelable
        // dialog with a title, update and close actions and id 102 is built and sent through
        // sendMessage.
        override fun onChangedNonNull(value: Event) {
            val versionSettings = remoteSettingsGetter.versionSettings
            val versionInfo = versionSettings.versionInfo

            if (versionInfo != VersionInfo.LATEST) {
                val language = olimpAppEnvironment.getLanguage()

                val versionDescriptionText = versionSettings.shortDescriptionText.getLanguageText(language)

                val message = DialogUIMessage.Builder()
                    .withTitle(R.string.dialog_update_available_title)
                    .let {
                        // A localized description that is null or blank falls back to the default
                        // update message resource.
                        if (versionDescriptionText.isNullOrBlank()) {
                            it.withMessage(R.string.dialog_update_available_message)
                        } else {
                            it.withMessage(versionDescriptionText)
                        }
                    }
                    .withPositiveActionText(R.string.dialog_update_available_positive_text)
                    .withNegativeActionText(R.string.close)
                    .withCancelable(true)
                    .withId(102)
                    .create()

                sendMessage(message)
            }
        }
    }

    init {
        // observeForever is used because a view model has no lifecycle owner. It must be paired
        // with removeObserver in onCleared, or the holder's LiveData would keep referencing the
        // observer and, through it, this view model.
        appUpdateEventHolder.getAppUpdateEvent().observeForever(appUpdateEventObserver)
    }

    override fun onCleared() {
        super.onCleared()
        appUpdateEventHolder.getAppUpdateEvent().removeObserver(appUpdateEventObserver)
    }
}
