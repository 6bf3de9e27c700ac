/*
 * Chooses between the logged-in and the signed-out web games load from a cached authorization
 * flag. It reloads only when that flag actually changes.
 */
package com.welteza.app.ui.common.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.UserState
import com.welteza.app.model.WebGamesWrapper
import com.welteza.app.uiCore.BaseViewModelNew
import kotlinx.coroutines.Job

/**
 * Base [WebGamesViewModel] for web games screens
 *
 * @property olimpAppEnvironment for [isAuthorized]
 *
 * @property currentRequest current request
 * @property webGamesWrapperImpl for viewState
 * @property webGamesWrapper for viewState
 *
 * @property isAuthorized cache [olimpAppEnvironment] [isAuthorized]
 * @property userStateObserver observe authorization change
 */
abstract class WebGamesViewModel(
    protected val olimpAppEnvironment: OlimpAppEnvironment
) : BaseViewModelNew() {
    protected var currentRequest: Job? = null
    protected val webGamesWrapperImpl = MutableLiveData<WebGamesWrapper>()
    val webGamesWrapper: LiveData<WebGamesWrapper> = webGamesWrapperImpl

    /**
     * This is read before the observer is registered. A state delivered at once on registration
     * therefore matches it and triggers no load.
     */
    private var isAuthorized = olimpAppEnvironment.isAuthorized()
    private val userStateObserver = object : NonNullObserver<UserState>() {
        override fun onChangedNonNull(value: UserState) {
            val newIsAuthorized = olimpAppEnvironment.isAuthorized()
            // User state changes that leave authorization the same do not reload.
            if (newIsAuthorized != isAuthorized) {
                isAuthorized = newIsAuthorized
                load()
            }
        }
    }

    init {
        // Registering happens in the base init, so every subclass observes from construction.
        // onCleared removes the observer.
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)
    }

    fun load() {
        // Callers start the first load. This only picks the branch from the cached flag.
        if (isAuthorized) {
            loadLogged()
        } else {
            loadNotLogged()
        }
    }

    /**
     * By default a signed-out user gets NotLogged. Subclasses can override this.
     */
    protected open fun loadNotLogged() {
        webGamesWrapperImpl.postValue(WebGamesWrapper.NotLogged)
    }

    protected abstract fun loadLogged()

    override fun onCleared() {
        super.onCleared()
        olimpAppEnvironment.userStateLiveData().removeObserver(userStateObserver)
    }
}
