/*
 * Builds the secret screen's list from three statuses: the FCM token, the device's public IP and
 * the remote settings state. Each status lives in its own field. Any change to one of them, or to
 * the user state, calls notifyViewState, which passes all three to the mapper and posts the rows
 * to viewItems. The init block fills the fields, renders once, starts the IP and token lookups,
 * and then subscribes forever to remote settings and user state; onCleared removes both
 * subscriptions. refreshRemoteSettings and changeProxySettingVisibility pass user actions on to
 * the repository and the app environment.
 */
package com.welteza.app.ui.secretFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.Event
import com.welteza.app.model.FcmTokenStatus
import com.welteza.app.model.IpStatus
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.Resource
import com.welteza.app.model.UserState
import com.welteza.app.repository.RemoteSettingsRepository
import com.welteza.app.storage.FcmTokenStorage
import com.welteza.app.ui.secretFlow.mapper.SecretContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.makeSimpleRequest
import com.work.api_common.exceptions.NoResponseDataException
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CancellationException

class SecretViewModel(
    private val mapper: SecretContentMapper,
    private val fcmTokenStorage: FcmTokenStorage,
    private val remoteSettingsRepository: RemoteSettingsRepository,
    private val olimpAppEnvironment: OlimpAppEnvironment,
) : BaseViewModel() {

    /**
     * Declared above init because init already posts to it through notifyViewState.
     */
    private val _viewItems: MutableLiveData<List<FlexibleItem>> = MutableLiveData()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    private var ipStatus: IpStatus = IpStatus.Calculating
    /**
     * Has no initializer, so init must assign it before the first notifyViewState call reads it.
     */
    private var fcmTokenStatus: FcmTokenStatus
    /**
     * Null until the repository has published a status.
     */
    private var remoteSettingsStatus: Resource<Event>? = null

    /**
     * The user state value itself is unused; any change only rebuilds the rows. Both observers are
     * declared above init so they already exist when init subscribes them.
     */
    private val userStateObserver = object : NonNullObserver<UserState>() {
        override fun onChangedNonNull(value: UserState) {
            notifyViewState()
        }
    }

    private val remoteSettingsStatusObserver = object : NonNullObserver<Resource<Event>>() {
        override fun onChangedNonNull(value: Resource<Event>) {
            remoteSettingsStatus = value

            notifyViewState()
        }
    }

    /**
     * Order matters here. The token and settings fields are filled first so the first render has
     * them, and the observers are added last. observeForever delivers any current value at once,
     * which triggers another render.
     */
    init {
        val fcmToken = fcmTokenStorage.getFcmTokenImmediately()

        fcmTokenStatus = if (fcmToken== null) {
            FcmTokenStatus.Calculating
        } else {
            FcmTokenStatus.Calculated(fcmToken)
        }

        remoteSettingsStatus = remoteSettingsRepository.remoteConfigStatus.value

        notifyViewState()
        ipTask()
        fcmTokenTask()

        remoteSettingsRepository.remoteConfigStatus.observeForever(remoteSettingsStatusObserver)
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)
    }

    private fun fcmTokenTask() {
        // A token that init could already read synchronously needs no lazy lookup.
        if (fcmTokenStatus is FcmTokenStatus.Calculated) return

        fcmTokenStorage.getFcmTokenLazy { token ->
            fcmTokenStatus = if (token == null) {
                FcmTokenStatus.NotCalculated
            } else {
                FcmTokenStatus.Calculated(token)
            }
            notifyViewState()
        }
    }

    private fun ipTask() {
        launch {
            // If the response is missing, or the body has no "query" string, the block fails and
            // ipStatus ends as NotCalculated.
            kotlin.runCatching {
                val response = makeSimpleRequest("http://ip-api.com/json") ?: throw NoResponseDataException
                JSONObject(response).getString("query")

            }.onSuccess {
                ipStatus = IpStatus.Calculated(it)
                notifyViewState()

            }.onFailure {
                // A cancelled coroutine leaves ipStatus unchanged and skips rendering.
                if (it is CancellationException) return@onFailure

                ipStatus = IpStatus.NotCalculated
                notifyViewState()

            }
        }
    }

    private fun notifyViewState() {
        val list: List<FlexibleItem> = mapper.mapContent(fcmTokenStatus, ipStatus, remoteSettingsStatus)

        // postValue lets callbacks and coroutines call this from any thread. When several posts
        // arrive before the main thread runs, only the last list is delivered.
        _viewItems.postValue(list)
    }

    fun refreshRemoteSettings() {
        remoteSettingsRepository.refreshRemoteSettings()
    }

    fun changeProxySettingVisibility() {
        val proxySettings = olimpAppEnvironment.userSettings().getProxySettings()

        // The flag is flipped in place on the settings object the environment returns, and
        // notifyAboutChanges is then called to report the change.
        proxySettings.visible = !proxySettings.visible

        olimpAppEnvironment.notifyAboutChanges()
    }

    override fun onCleared() {
        super.onCleared()

        // observeForever subscriptions are not bound to a lifecycle. Without these removals, the
        // LiveData would keep this view model and its observers reachable.
        remoteSettingsRepository.remoteConfigStatus.removeObserver(remoteSettingsStatusObserver)
        olimpAppEnvironment.userStateLiveData().removeObserver(userStateObserver)
    }
}
