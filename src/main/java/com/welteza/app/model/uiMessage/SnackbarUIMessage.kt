/*
 * Describes a snackbar to show: a message and an optional action, each given as literal text or a
 * string resource, plus a duration, an id and extra data. Builder collects the values and create()
 * yields the message. A view later turns the message and action into text with a Context.
 */
package com.welteza.app.model.uiMessage

import android.content.Context
import androidx.annotation.StringRes
import java.io.Serializable

class SnackbarUIMessage private constructor(
    id: Int,
    data: Map<String, Any>,
    private val message: CharSequence?,
    @StringRes private val messageResId: Int,
    private val actionText: CharSequence?,
    @StringRes private val actionTextResId: Int?,
    val duration: Int
) : UIMessage(id, data), Serializable {

    /**
     * Passes empty text when no literal message was set, along with the resource id, and leaves
     * the choice between them to getStringSafety.
     */
    fun getMessage(context: Context): CharSequence {
        return getStringSafety(context, message ?: "", messageResId)
    }

    fun haveAction(): Boolean {
        return have(actionText, actionTextResId)
    }

    fun getActionText(context: Context): CharSequence {
        // A missing action resource is passed as 0.
        return getStringSafety(context, actionText ?: "", actionTextResId ?: 0)
    }

    class Builder {

        /**
         * Int.MIN_VALUE is the id when withId is never called.
         */
        private var id = Int.MIN_VALUE
        private val data = HashMap<String, Any>()
        private var message: CharSequence? = null
        private var messageResId: Int = 0
        private var actionText: CharSequence? = null
        private var actionTextResId: Int? = null
        private var duration: Int = 0

        fun withData(key: String, obj: Any): Builder {
            this.data[key] = obj

            return this
        }

        fun withId(id: Int): Builder {
            this.id = id

            return this
        }

        fun withMessage(message: CharSequence): Builder {
            this.message = message

            return this
        }

        /**
         * Overloads the text form, so both a text and a resource can be set on one builder.
         */
        fun withMessage(messageResId: Int): Builder {
            this.messageResId = messageResId

            return this
        }

        fun withActionText(actionText: CharSequence): Builder {
            this.actionText = actionText

            return this
        }

        fun withActionText(actionTextResId: Int): Builder {
            this.actionTextResId = actionTextResId

            return this
        }

        fun withDuration(duration: Int): Builder {
            this.duration = duration

            return this
        }

        /**
         * Returns the base UIMessage type, so callers cast to reach the snackbar getters.
         */
        fun create(): UIMessage {
            return SnackbarUIMessage(
                id,
                data,
                message,
                messageResId,
                actionText,
                actionTextResId,
                duration
            )
        }

    }
}
