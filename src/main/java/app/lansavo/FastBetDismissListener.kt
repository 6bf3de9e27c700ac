package app.lansavo

import android.content.DialogInterface

import app.common.util.hideKeyboard

class FastBetDismissListener(private val fragment: FastBetDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        // Runs for every dismissal path, so the keyboard is hidden however the sheet closes.
        fragment.activity.hideKeyboard()
        fragment.onDismiss(di)
    }
}
