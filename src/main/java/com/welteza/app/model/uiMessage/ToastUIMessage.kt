package com.welteza.app.model.uiMessage

import androidx.annotation.StringRes
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import java.io.Serializable

class ToastUIMessage(val messageTW: TextWrapper) : UIMessage(Int.MIN_VALUE, emptyMap()), Serializable {
    constructor(@StringRes messageId: Int) : this(messageId.toTextWrapper())

    constructor(message: String) : this(message.toTextWrapper())
}
