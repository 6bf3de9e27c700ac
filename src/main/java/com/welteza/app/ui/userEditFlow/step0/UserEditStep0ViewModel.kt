/*
 * Loads the user edit bundle as soon as the view model is created and publishes the result as a
 * Loading, Success or Error state. load runs in a coroutine started with launch and posts Loading
 * before calling loadBundle. It then replaces that state with the bundle, or with an error view
 * state built from the throwable.
 */
package com.welteza.app.ui.userEditFlow.step0

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.repository.UserEditRepository
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.util.createErrorViewStateForThrowable

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

class UserEditStep0ViewModel(
    private val userEditRepository: UserEditRepository,
    private val errorMessageHandler: ErrorMessageHandler,
) : BaseViewModel() {

    /**
     * Holds the current state, which every notifyViewState call posts, so each branch of load
     * assigns it before notifying.
     */
    private var viewStateImpl: UserEditStep0ViewState = UserEditStep0ViewState.Loading

    private val _viewState = MutableLiveData<UserEditStep0ViewState>()
    val viewState: LiveData<UserEditStep0ViewState> = _viewState

    init {
        load()
    }

    fun load() {
        launch {
            runCatching {
                viewStateImpl = UserEditStep0ViewState.Loading
                notifyViewState()
                userEditRepository.loadBundle()
            }.onSuccess { bundle ->
                viewStateImpl = UserEditStep0ViewState.Success(bundle)
                notifyViewState()
            }.onFailure { e ->
                if (e !is CancellationException) {
                    viewStateImpl = UserEditStep0ViewState.Error(
                        createErrorViewStateForThrowable(e, errorMessageHandler)
                    )
                    notifyViewState()
                }
            }
        }
    }

    private fun notifyViewState() {
        // postValue may be called off the main thread; if several posts land before it runs,
        // observers receive only the last one.
        _viewState.postValue(viewStateImpl)
    }
}
