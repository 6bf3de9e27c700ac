/*
 * Negative action for dialogs from DialogUIMessageHandler: closes the dialog, then reports failure
 * with the message's data to the host.
 */
package app.cyvoza.handler

import android.app.AlertDialog
import android.view.View
import com.welteza.app.model.uiMessage.UIMessage

class DialogNegativeClickListener(private val dialog: AlertDialog, private val handler: DialogUIMessageHandler, private val uiMessage: UIMessage) :
    View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        handler.handler.onFailure(uiMessage.data)
    }
}
