/*
 * Handles a DialogUIMessage by building an AlertDialog from a layout and showing it. Each title,
 * message and button is shown only when the message has it, and the texts come from the message. A
 * button tap dismisses the dialog and reports the message id and data to the handler. Any other
 * message type is declined by returning false.
 */
package com.welteza.app.ui.common.component

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.util.applyNoBackground
import com.welteza.app.util.applyNoTitle
import com.welteza.app.util.applyWidthAndHeight
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility

internal class DialogUIMessageResolver(handler: UIMessageComponentHandler) : UIMessageResolver(handler) {

    /**
     * Будет ли обрабатывать UiMessage
     * @return false если не будет обрабатывать
     */
    @SuppressLint("InflateParams")
    override fun resolveMessage(uiMessage: UIMessage): Boolean {
        if (uiMessage !is DialogUIMessage) return false

        // No parent is given, so the layout is inflated unattached; the lint warning for that is
        // suppressed above.
        val view = LayoutInflater.from(context).inflate(
                R.layout.dialog_ui_message,
                null
        )

        val dialog: AlertDialog = AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(uiMessage.cancelable)
                .create()

        val title = view.findViewById<TextView>(R.id.dialog_title)
        val message = view.findViewById<TextView>(R.id.dialog_message)
        val positiveButton = view.findViewById<Button>(R.id.dialog_positive_button)
        val negativeButton = view.findViewById<Button>(R.id.dialog_negative_button)

        with(uiMessage) {
            title.bindVisibility(haveTitle())
            message.bindVisibility(haveMessage())
            positiveButton.bindVisibility(havePositiveAction())
            negativeButton.bindVisibility(haveNegativeAction())

            title.bindText(getTitle(context))
            message.bindText(getMessage(context))
            positiveButton.bindText(getPositiveActionText(context))
            negativeButton.bindText(getNegativeActionText(context))

            // With a title present, the message is dimmed to 42% opacity as secondary text; on its
            // own it stays fully opaque.
            message.bindAlpha(if (haveTitle()) 0.42f else 1f)

            positiveButton.setOnClickListener {
                // The dialog is dismissed before the handler is called, so it closes even if the
                // handler opens another one.
                dialog.dismiss()

                handler.onDialogPositiveActionClicked(id, data)
            }

            negativeButton.setOnClickListener {
                dialog.dismiss()

                handler.onDialogNegativeActionClicked(id, data)
            }
        }

        dialog.applyNoTitle()

        dialog.show()

        // These run after show(), so they act on the window of the dialog that is already shown.
        dialog.applyNoBackground()
        dialog.applyWidthAndHeight()

        return true
    }
}
