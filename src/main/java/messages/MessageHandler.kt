package messages

import com.welteza.app.uiCore.SingleLiveEvent

/**
 * Messages a view model shows under its amount field; each text reaches one observer once.
 */
class MessageHandler : SingleLiveEvent<String>() {

    fun showMessage(text: String) {
        postValue(text)
    }
}
