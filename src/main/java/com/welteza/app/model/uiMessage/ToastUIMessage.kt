/*
 * Describes a toast: its message text, a duration that defaults to Toast.LENGTH_SHORT, and an
 * optional Position. Every instance passes id Int.MIN_VALUE and an empty data map to UIMessage.
 * The secondary constructors and the Builder take a string resource id or a String. The Builder
 * sets only the message, so a toast it builds keeps the default duration and has no position.
 */
package com.welteza.app.model.uiMessage

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import java.io.Serializable

class ToastUIMessage(
    val messageTW: TextWrapper,
    val duration: Int = Toast.LENGTH_SHORT,
    val position: Position? = null,
) : UIMessage(Int.MIN_VALUE, emptyMap()), Serializable {
    /** Where the toast stands: gravity with x/y offsets in pixels. */
    data class Position(val gravity: Int, val offsetX: Int, val offsetY: Int) : Serializable

    fun getMessage(context: Context): String = messageTW.unwrap()

    /**
     * The resource id goes through toTextWrapper(), and duration and position keep their defaults.
     */
    constructor(@StringRes messageId: Int) : this(messageId.toTextWrapper())

    constructor(message: String) : this(message.toTextWrapper())

    class Builder {
        private var messageTW: TextWrapper = EmptyTextWrapper

        fun withMessage(@StringRes textId: Int) = apply { messageTW = textId.toTextWrapper() }

        fun withMessage(text: String) = apply { messageTW = text.toTextWrapper() }

        fun create() = ToastUIMessage(messageTW)
    }
}
