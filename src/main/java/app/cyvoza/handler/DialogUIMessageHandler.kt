/*
 * Shows a DialogUIMessage as a custom AlertDialog on the host's activity and returns whether it
 * did. The layout's title, message and two action views are filled from the message's wrapped
 * texts. The positive and negative views get listeners that dismiss the dialog and call back into
 * the host through this handler's handler property. Other message types return false.
 */
package app.cyvoza.handler

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import app.common.util.ViewUtils
import com.welteza.app.kz.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.model.uiMessage.UIMessage
import util.Utils

class DialogUIMessageHandler(val handler: UIMessageHost) :
    UIMessageHandler {

    override fun handle(uiMessage: UIMessage): Boolean {
        if (uiMessage !is DialogUIMessage) return false

        // Without an activity nothing is shown and the message counts as unhandled.
        val activity = handler.getActivity() ?: return false
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_ui_message, null)
        val builder = AlertDialog.Builder(activity).setView(view)
        // The message decides whether the dialog can be dismissed without pressing an action.
        val dialog = builder.setCancelable(uiMessage.cancelable).create()
        val title = view.findViewById<TextView>(R.id.title_text_view)
        val message = view.findViewById<TextView>(R.id.message_text_view)
        val positiveAction = view.findViewById<TextView>(R.id.positive_text_view)
        val negativeAction = view.findViewById<TextView>(R.id.negative_text_view)

        val titleText = uiMessage.titleTW.unwrap()
        val messageText = uiMessage.messageTW.unwrap()
        val positiveActionText = uiMessage.positiveActionTW.unwrap()
        val negativeActionText = uiMessage.negativeActionTW.unwrap()
        ViewUtils.setText(title, titleText)
        ViewUtils.setText(message, messageText)
        ViewUtils.setText(positiveAction, positiveActionText)
        ViewUtils.setText(negativeAction, negativeActionText)
        // Blank text such as "  " hides its view, so a message without negative text shows one
        // action.
        ViewUtils.setVisible(title, titleText.isNotBlank())
        ViewUtils.setVisible(message, messageText.isNotBlank())
        ViewUtils.setVisible(positiveAction, positiveActionText.isNotBlank())
        ViewUtils.setVisible(negativeAction, negativeActionText.isNotBlank())
        positiveAction.setOnClickListener(DialogPositiveClickListener(dialog, this, uiMessage))
        negativeAction.setOnClickListener(DialogNegativeClickListener(dialog, this, uiMessage))


        // Window features must be requested before the dialog's content is set up, so this comes
        // before show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()

        // Clears the default window background around the inflated layout.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Utils.setDialogWidth(dialog)

        return true
    }
}
