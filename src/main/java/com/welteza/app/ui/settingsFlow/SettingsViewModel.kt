/*
 * Holds the settings screen's list of rows in LiveData and rebuilds the whole list whenever the
 * user's login state changes. The constructor observes the environment's user state with
 * observeForever, since a ViewModel has no lifecycle owner. Each Logged or NotLogged value runs
 * createContent, which asks the mapper for the header, base, game, bet, other and footer blocks in
 * that order and posts the joined list. onCleared removes the observer; otherwise the environment
 * would keep this ViewModel reachable after the screen is gone.
 */
package com.welteza.app.ui.settingsFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.User
import com.welteza.app.model.UserState
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.settingsFlow.mapper.SettingsContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

internal class SettingsViewModel(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val mapper: SettingsContentMapper,
    private val remoteSettingsGetter: RemoteSettingsGetter
) : BaseViewModel() {

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>>
        get() = _viewItems


    private val userStateObserver = object : NonNullObserver<UserState>() {
        override fun onChangedNonNull(value: UserState) {
            when (value) {
                is UserState.Logged -> createContent(value.user)
                is UserState.NotLogged -> createContent(null)
            }
        }
    }

    init {
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)
    }

    private fun createContent(user: User?) {
        val baseSettingsContentList = mutableListOf<FlexibleItem>()

        baseSettingsContentList.add(mapper.mapHeader(user))
        baseSettingsContentList.addAll(mapper.mapBaseSettingsBlock(user))
        // user?.let { true } ?: false turns the user into a logged flag: a non-null user gives
        // true, and null gives false.
        baseSettingsContentList.addAll(
            mapper.mapGameSettingsBlock(
                user?.let { true } ?: false,
                olimpAppEnvironment.userSettings(),
                remoteSettingsGetter
            )
        )
        baseSettingsContentList.addAll(
            mapper.mapBetSettingsBlock(
                user?.let { true } ?: false,
                olimpAppEnvironment.userSettings()
            )
        )
        baseSettingsContentList.addAll(mapper.mapOtherSettingsBlock())
        baseSettingsContentList.addAll(mapper.mapFooter(user?.let { true } ?: false))

        // postValue hands the list to the main thread, so it can be called from any thread; if
        // several lists are posted before delivery, only the last one reaches observers.
        _viewItems.postValue(baseSettingsContentList)
    }

    override fun onCleared() {
        super.onCleared()
        olimpAppEnvironment.userStateLiveData().removeObserver(userStateObserver)
    }
}
