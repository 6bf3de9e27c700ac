/*
 * Rebuilds the settings list through the mapper whenever the user state changes, and publishes it
 * in viewItems. Subclasses must call initUserStateObserve to start this. The observer is removed
 * in onCleared.
 */
package com.welteza.app.ui.common.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.UserState
import com.welteza.app.ui.common.mapper.SettingsContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleItem

abstract class SettingsContentViewModel(
    protected val olimpAppEnvironment: OlimpAppEnvironment,
    private val mapper: SettingsContentMapper
) : BaseViewModel() {

    private val userStateObserver = object : NonNullObserver<UserState>() {
        // The UserState value itself is not used. The content is mapped again from the whole
        // environment.
        override fun onChangedNonNull(value: UserState) {
            onUserChanged(olimpAppEnvironment)
        }
    }
    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> = _viewItems

    protected fun initUserStateObserve() {
        // LiveData delivers its current value on registration, so if a state is already present
        // the list is built right away. Calling this twice adds the same observer again.
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)
    }

    private fun onUserChanged(olimpAppEnvironment: OlimpAppEnvironment) {
        // postValue lets this run from any thread, and the list reaches observers on the main
        // thread.
        _viewItems.postValue(mapper.mapContent(olimpAppEnvironment = olimpAppEnvironment))
    }

    override fun onCleared() {
        super.onCleared()
        olimpAppEnvironment.userStateLiveData().removeObserver(userStateObserver)
    }
}
