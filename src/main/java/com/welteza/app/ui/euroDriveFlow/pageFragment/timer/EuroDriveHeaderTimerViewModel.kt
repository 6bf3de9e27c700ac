package com.welteza.app.ui.euroDriveFlow.pageFragment.timer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.repository.EuroDriveRepository
import com.welteza.app.uiCore.BaseViewModelNew
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EuroDriveHeaderTimerViewModel(
    private val startTime: Long,
    private val repository: EuroDriveRepository
) : BaseViewModelNew() {

    private lateinit var viewStateImpl: EuroDriveHeaderTimerViewState
    private val _viewState = MutableLiveData<EuroDriveHeaderTimerViewState>()
    val viewState: LiveData<EuroDriveHeaderTimerViewState> = _viewState

    /**
     * Cleared once the target is reached, which ends the loop after the final all-zero state.
     */
    private var isTimerActive = true

    init {
        startCountdown()
    }

    private fun startCountdown() {
        launch {
            while (isTimerActive) {
                // startTime is given in epoch seconds
                val goalTime = startTime
                val currentTime = System.currentTimeMillis() / 1000
                // Example: startTime 1000 and now 940 leaves 60 seconds.
                val diffTime = goalTime - currentTime

                handleNewDiffTime(diffTime)
                delay(1000)
            }
        }

    }

    private fun handleNewDiffTime(diffTime: Long) {
        // At or past the target, show zeros once, stop the loop and ask the repository to refresh.
        if (diffTime <= 0) {
            isTimerActive = false
            viewStateImpl = EuroDriveHeaderTimerViewState(
                days = "00", hour = "00", minutes = "00", seconds = "00"
            )

            notifyViewState()

            repository.refreshFullData()
        } else {
            // Example: 90061 seconds gives 1 day, 01:01:01. days is not wrapped, so it may exceed
            // two digits.
            val seconds = diffTime % 60
            val minutes = (diffTime / 60) % 60
            val hour = (diffTime / 60 / 60) % 24
            val days = (diffTime / 60 / 60 / 24)

            viewStateImpl = EuroDriveHeaderTimerViewState(
                days = format(days),
                hour = format(hour),
                minutes = format(minutes),
                seconds = format(seconds)
            )

            notifyViewState()
        }
    }

    private fun format(value: Long): String {
        val valueStr = value.toString()
        // Pads single digits only: 5 becomes "05", while 123 stays "123".
        return if (valueStr.length < 2) {
            "0$valueStr"
        } else {
            valueStr
        }
    }

    private fun notifyViewState() {
        // postValue delivers the state on the main thread whatever thread the coroutine runs on.
        _viewState.postValue(viewStateImpl)
    }
}
