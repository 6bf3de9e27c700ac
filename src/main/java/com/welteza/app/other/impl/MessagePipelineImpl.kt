/*
 * Delivers text messages to the UI. When something is actively observing, a message goes out as a
 * UIMessage of the requested type through a LiveEvent; otherwise it falls back to a long Toast
 * shown through the Application.
 */
package com.welteza.app.other.impl

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.model.MessageType
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.other.MessagePipeline
import com.welteza.app.uiCore.LiveEvent

class MessagePipelineImpl(private val application: Application): MessagePipeline {

    private val applicationPipeline = MutableLiveData<String>()

    init {
        // observeForever is never removed, so this Toast observer lives as long as this object;
        // null values are skipped.
        applicationPipeline.observeForever { message ->
            message ?: return@observeForever

            Toast.makeText(application, message, Toast.LENGTH_LONG).show()
        }
    }

    private val _pipeline = LiveEvent<UIMessage>()
    override fun getPipeline(): LiveData<UIMessage> = _pipeline

    override fun sendMessage(message: String, type: MessageType) {
        if (_pipeline.hasActiveObservers()) {
            _pipeline.postValue(
                when (type) {
                    MessageType.SNACKBAR -> UIMessage.snackbarErrorMessage(message)
                    MessageType.TOAST -> UIMessage.toastErrorMessage(message)
                    MessageType.DIALOG -> UIMessage.dialogErrorMessage(message)
                }
            )
        } else {
            // The requested type is ignored on this path, and every fallback message becomes a
            // Toast.
            applicationPipeline.postValue(message)
        }
    }
}
