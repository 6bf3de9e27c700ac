/*
 * Loads data from the repository as soon as the view model is created, and again each time load is
 * called. During a load it posts Loading, then either Success or Error, to state. On success it
 * casts the result to UserEditBundle and navigates to the next step.
 */
package com.welteza.app.ui.userEditStep0

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.util.buildErrorDialog
import app.domain.auth.ChatRepository
import app.error.ErrorMessageMapper
import app.ui.base3.BaseViewModel
import com.welteza.app.model.navCmd.UserEditStep1NavCmd
import com.welteza.app.model.UserEditBundle
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class UserEditStep0ViewModel(
        private val userEditRepository: ChatRepository,
        private val errorMessageHandler: ErrorMessageMapper
) : BaseViewModel() {


    private val _state = MutableLiveData<UiState>()
    val state: LiveData<UiState> = _state

    fun load() {
        launch {
            runCatching {
                // postValue lets these updates come from any thread.
                _state.postValue(UiState.LoadingState)
                userEditRepository.fetchHistory()
            }
                    .onSuccess { data ->
                        _state.postValue(UiState.SuccessState)

                        // The repository hands the bundle over as Serializable.
                        val userEditBundle = data as UserEditBundle
                        // fromBackStack is false because this navigation follows a fresh load.
                        val cmd = UserEditStep1NavCmd(
                                userEditBundle = userEditBundle,
                                fromBackStack = false
                        )
                        navigate(cmd)
                    }
                    .onFailure {
                        // A cancellation with no cause posts nothing, so Loading stays as the last
                        // state.
                        when(it) {
                            // a cancelled call only reports its underlying cause
                            is CancellationException -> it.cause?.let { error ->
                                _state.postValue(UiState.Error(buildErrorDialog(DEFAULT_CODE, error, errorMessageHandler)))
                            }
                            else -> {
                                // The dialog carries DEFAULT_CODE, which the fragment's retry
                                // handles.
                                _state.postValue(UiState.Error(buildErrorDialog(DEFAULT_CODE, it, errorMessageHandler)))
                            }
                        }
                    }
        }
    }

    companion object {
        const val DEFAULT_CODE = 4100
    }

    /**
     * This init must stay after the _state initializer. Initializers run in text order, so moving
     * it earlier would call load before _state exists.
     */
    init {
        load()
    }
}
