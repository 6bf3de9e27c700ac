/*
 * Describes a dialog for the UI to show: title, message, positive and negative button texts,
 * whether it can be cancelled, and navigation commands for the buttons. The Builder collects these
 * values in mutable fields, and create() passes them to the private constructor. Texts can be
 * given as a string resource id, a String or a TextWrapper, and all are stored as TextWrapper. The
 * have* checks tell the view which parts to show, and the get* methods return the unwrapped text.
 */
package com.welteza.app.model.uiMessage

import android.content.Context
import androidx.annotation.StringRes
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import java.io.Serializable
import java.util.HashMap

class DialogUIMessage private constructor(
    id: Int,
    data: Map<String, Any>,
    val titleTW: TextWrapper,
    val messageTW: TextWrapper,
    val cancelable: Boolean,
    val positiveActionTW: TextWrapper,
    val negativeActionTW: TextWrapper,
    val positiveActionNavCmd: NavCmd?,
    val negativeActionNavCmd: NavCmd?
) : UIMessage(id, data), Serializable {

    /**
     * Each have* check unwraps its wrapper and treats an empty result as absent, so a part the
     * builder never set can be hidden.
     */
    fun haveTitle() = titleTW.unwrap().isNotEmpty()
    fun haveMessage() = messageTW.unwrap().isNotEmpty()
    fun havePositiveAction() = positiveActionTW.unwrap().isNotEmpty()
    fun haveNegativeAction() = negativeActionTW.unwrap().isNotEmpty()
    fun getTitle(context: Context) = titleTW.unwrap()
    fun getMessage(context: Context) = messageTW.unwrap()
    fun getPositiveActionText(context: Context) = positiveActionTW.unwrap()
    fun getNegativeActionText(context: Context) = negativeActionTW.unwrap()

    /**
     * Defaults: id Int.MIN_VALUE, empty data, EmptyTextWrapper for every text, cancelable true and
     * no navigation commands.
     */
    class Builder {
        private var negativeActionNavCmd: NavCmd? = null
        private var positiveActionNavCmd: NavCmd? = null
        private var id: Int = Int.MIN_VALUE
        private val data = HashMap<String, Any>()
        private var titleTW: TextWrapper = EmptyTextWrapper
        private var messageTW: TextWrapper = EmptyTextWrapper
        private var cancelable: Boolean = true
        private var positiveActionTW: TextWrapper = EmptyTextWrapper
        private var negativeActionTW: TextWrapper = EmptyTextWrapper

        fun withId(id: Int) = apply {
            this.id = id
        }

        // A repeated key replaces the earlier value. create() hands this same map to the message,
        // so entries added after create() also appear in a message already built.
        fun withData(key: String, obj: Any) = apply {
            this.data[key] = obj
        }

        fun withTitle(@StringRes textId: Int) = apply {
            this.titleTW = textId.toTextWrapper()
        }

        // The overload is chosen by argument type: an Int goes to the resource-id version, so a
        // number meant as literal text must be passed as a String.
        fun withMessage(text: String) = apply {
            this.messageTW = text.toTextWrapper()
        }

        fun withMessage(@StringRes textId: Int) = apply {
            this.messageTW = textId.toTextWrapper()
        }

        fun withCancelable(cancelable: Boolean) = apply {
            this.cancelable = cancelable
        }

        fun withPositiveActionText(text: String) = apply {
            this.positiveActionTW = text.toTextWrapper()
        }

        fun withPositiveActionText(@StringRes textId: Int) = apply {
            this.positiveActionTW = textId.toTextWrapper()
        }

        fun withNegativeActionText(@StringRes textId: Int) = apply {
            this.negativeActionTW = textId.toTextWrapper()
        }

        fun withTitle(textWrapper: TextWrapper) = apply {
            this.titleTW = textWrapper
        }

        fun withMessage(textWrapper: TextWrapper) = apply {
            this.messageTW = textWrapper
        }

        fun withPositiveActionText(textWrapper: TextWrapper) = apply {
            this.positiveActionTW = textWrapper
        }

        fun withNegativeActionText(textWrapper: TextWrapper) = apply {
            this.negativeActionTW = textWrapper
        }

        // The positive button's command is passed unchanged to the message and stays null unless
        // set here.
        fun withPositiveActionNavCmd(navCmd: NavCmd) = apply {
            this.positiveActionNavCmd = navCmd
        }

        // Builds from the fields' current values, so calling it again gives another message with
        // the same settings.
        fun create() = DialogUIMessage(
            id,
            data,
            titleTW,
            messageTW,
            cancelable,
            positiveActionTW,
            negativeActionTW,
            positiveActionNavCmd,
            negativeActionNavCmd
        )
    }
}
