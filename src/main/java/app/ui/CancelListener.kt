package app.ui

import android.content.DialogInterface
import app.lansavo.LansaVoDialog
import app.common.util.hideKeyboard

class CancelListener(
    val type: Int,
    val owner: Any
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        // Type 0 finishes the owner's activity; any other type treats owner as LansaVoDialog, so a
        // mismatched owner throws ClassCastException.
        when (type) {
            0 -> {
                (owner as com.journeyapps.barcodescanner.a_2).a.finish()
            }
            else -> {
                val lansaVoDialog = owner as LansaVoDialog
                // The keyboard is hidden before the dialog is cancelled.
                lansaVoDialog.activity.hideKeyboard()
                dialog.cancel()
            }
        }
    }
}
