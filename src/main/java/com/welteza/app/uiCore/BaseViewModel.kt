/*
 * View model base that is its own coroutine scope and publishes one-off UI messages and
 * blocking-load flags through LiveData events. The scope's job is cancelled when the view model is
 * cleared.
 */
package com.welteza.app.uiCore

import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welteza.app.model.uiMessage.UIMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import org.koin.core.component.KoinComponent
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel(), CoroutineScope, KoinComponent {

    private val _messageEvent = LiveEvent<UIMessage>()
    val messageEvent: LiveData<UIMessage> = _messageEvent

    private val _blockLoadEvent = LiveEvent<Boolean>()
    val blockLoadEvent: LiveData<Boolean> = _blockLoadEvent

    private val viewModelJob = Job()

    /**
     * Coroutines launched in this scope run on Dispatchers.IO by default. The senders use
     * postValue, which is allowed off the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + viewModelJob


    fun sendDefaultUIMessage(text: String) {
        // Both overloads wrap their input as a default error message before posting it.
        sendMessage(UIMessage.defaultErrorMessage(text))
    }

    fun sendDefaultUIMessage(@StringRes resId: Int) {
        sendMessage(UIMessage.defaultErrorMessage(resId))
    }

    fun sendMessage(message: UIMessage) {
        _messageEvent.postValue(message)
    }

    fun sendBlockLoad(value: Boolean) {
        _blockLoadEvent.postValue(value)
    }

    @CallSuper
    override fun onCleared() {
        super.onCleared()

        // Children are cancelled first, then the job itself. After that, any later launch in this
        // scope starts already cancelled.
        viewModelJob.cancelChildren()
        viewModelJob.cancel()
    }
}
