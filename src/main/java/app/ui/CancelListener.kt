package app.ui

import android.app.Activity
import android.content.DialogInterface
import app.lansavo.FastBetDialog
import app.common.util.hideKeyboard

class CancelListener(
    val type: Int,
    val owner: Any
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        // Type 0 treats owner as an activity and finishes it; any other type treats owner as
        // FastBetDialog, so a mismatched owner throws ClassCastException.
        when (type) {
            0 -> {
                (owner as Activity).finish()
            }
            else -> {
                val fastBetDialog = owner as FastBetDialog
                // The keyboard is hidden before the dialog is cancelled.
                fastBetDialog.activity.hideKeyboard()
                fastBetDialog.onCancel(dialog)
            }
        }
    }
}
