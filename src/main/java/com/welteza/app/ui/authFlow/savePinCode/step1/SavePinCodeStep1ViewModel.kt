/*
 * Collects up to four PIN characters and, on the fourth, asks to navigate to the confirmation step
 * with the entered code.
 */
package com.welteza.app.ui.authFlow.savePinCode.step1

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.forScreens.authFlow.SavePinCodeStep2NavCmd
import com.welteza.app.ui.authFlow.savePinCode.SavePinCodeViewState
import com.welteza.app.ui.authFlow.savePinCode.SavePinCodeViewStateImpl
import com.welteza.app.uiCore.BaseViewModelNew

class SavePinCodeStep1ViewModel : BaseViewModelNew() {

    /**
     * The same mutable object is reposted on every change, so observers always receive one
     * instance.
     */
    private val viewStateImpl = SavePinCodeViewStateImpl()

    private val _viewState = MutableLiveData<SavePinCodeViewState>()
    val viewState: LiveData<SavePinCodeViewState> = _viewState

    init {
        // Posting at creation gives the screen an empty pad before any key press.
        notifyViewState()
    }

    fun addCharacter(char: Char) {
        val code = viewStateImpl.code + char
        // A fifth press is ignored: for example, "1234" plus '5' has length 5 and returns
        // unchanged.
        if (code.length > 4) return
        viewStateImpl.newCode(code = code)

        if (code.length == 4) {
            // Navigation is sent before the state is posted, carrying the full four-character
            // code.
            sendNavCmd(SavePinCodeStep2NavCmd(code))
        }

        notifyViewState()
    }

    fun removeLast() {
        val oldCode = viewStateImpl.code
        // Delete on an empty code does nothing.
        if (oldCode.isEmpty()) return
        val code = oldCode.substring(0, oldCode.lastIndex)
        viewStateImpl.newCode(code = code)

        notifyViewState()
    }

    private fun notifyViewState() {
        _viewState.postValue(viewStateImpl)
    }
}
