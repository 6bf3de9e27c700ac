/*
 * Waits for the remote settings to load, then tells the splash screen it can continue. A forever
 * observer on the repository's config status runs the success handling. That handling applies the
 * invite link id to AppsFlyer, starts the proxy message subscription, and posts a one-shot event.
 * The observer is removed when the model is cleared.
 */
package com.welteza.app.ui.splashFlow

import androidx.lifecycle.LiveData

import com.appsflyer.AppsFlyerLib
import com.welteza.app.model.Event
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import com.welteza.app.other.FirestoreProxySettingsResolver
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.RemoteSettingsRepository
import com.welteza.app.uiCore.BaseViewModelNew
import com.welteza.app.uiCore.LiveEvent

class SplashViewModel(
    private val remoteSettingsGetter: RemoteSettingsGetter,
    private val remoteSettingsRepository: RemoteSettingsRepository,
    private val firestoreProxySettingsResolver: FirestoreProxySettingsResolver
) : BaseViewModelNew() {

    private val _configLoadedEvent = LiveEvent<Event>()
    val configLoadedEvent: LiveData<Event> = _configLoadedEvent

    /**
     * Only SUCCESS values act and other statuses are ignored, so every delivered SUCCESS posts
     * another event.
     */
    private val remoteConfigStatusObserver = object : NonNullObserver<Resource<Event>>() {
        override fun onChangedNonNull(value: Resource<Event>) {
            if (value.status == Status.SUCCESS) {
                resolveRemoteConfigStatusSuccess()
            }
        }
    }

    init {
        // observeForever has no lifecycle owner, so the removal in onCleared is what stops these
        // callbacks.
        remoteSettingsRepository.remoteConfigStatus.observeForever(remoteConfigStatusObserver)
    }

    /**
     * A null or blank inviteOneLinkId leaves AppsFlyer's invite link unchanged.
     */
    private fun resolveRemoteConfigStatusSuccess() {
        //set inviteOneLinkId
        remoteSettingsGetter.infoSettings.inviteOneLinkId
            ?.takeIf { it.isNotBlank() }
            ?.let(AppsFlyerLib.getInstance()::setAppInviteOneLink)

        // A recommended version is offered once, by the main screen's splash (SplashUpdateCheck's UpdateDialogNavCmd).

        firestoreProxySettingsResolver.trySubscribeToProxyMessages()


        // Posted last, so observers see the event only after the link and subscription setup.
        _configLoadedEvent.postValue(Event)
    }

    override fun onCleared() {
        super.onCleared()

        remoteSettingsRepository.remoteConfigStatus.removeObserver(remoteConfigStatusObserver)
    }
}
