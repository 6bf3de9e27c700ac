/*
 * Positive action for dialogs from DialogUIMessageHandler: closes the dialog, then asks the host
 * to navigate with the message's id and data.
 */
package app.cyvoza.handler

import android.app.AlertDialog
import android.view.View
import com.welteza.app.model.uiMessage.UIMessage

class DialogPositiveClickListener(private val dialog: AlertDialog, private val handler: DialogUIMessageHandler, private val uiMessage: UIMessage) :
    View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        handler.handler.navigate(uiMessage.id, uiMessage.data)
    }
}
