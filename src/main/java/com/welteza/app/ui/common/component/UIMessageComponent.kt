/*
 * Contract for a component that is set up with a handler and observes a LiveData of UIMessage;
 * create() returns UIMessageComponentImpl.
 */
package com.welteza.app.ui.common.component

import androidx.lifecycle.LiveData
import com.welteza.app.model.uiMessage.UIMessage

interface UIMessageComponent {

    fun observeMessageEvent(liveData: LiveData<UIMessage>)
    fun init(handler: UIMessageComponentHandler)

    companion object {
        fun create():UIMessageComponent = UIMessageComponentImpl()
    }
}
