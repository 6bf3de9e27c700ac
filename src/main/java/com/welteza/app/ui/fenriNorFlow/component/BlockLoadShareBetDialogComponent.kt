package com.welteza.app.ui.fenriNorFlow.component

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.welteza.app.R
import com.welteza.app.util.applyNoBackground
import com.welteza.app.util.applyNoTitle
import com.welteza.app.util.applyWidthAndHeight
import com.welteza.app.util.getStringSafety

class BlockLoadShareBetDialogComponent {

    private var dialog: AlertDialog? = null
    private var context: Context? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var originalText: String = ""

    /**
     * Null arguments are ignored and keep any earlier values. Without an owner, observe()
     * registers nothing.
     */
    fun init(context: Context?, lifecycleOwner: LifecycleOwner?) {
        context ?: return
        lifecycleOwner ?: return

        this.context = context
        this.lifecycleOwner = lifecycleOwner
    }

    fun observe(liveData: LiveData<Model>) {
        lifecycleOwner?.let {
            liveData.observe(it, object : Observer<Model> {
                override fun onChanged(model: Model) {
                    model ?: return

                    if (model.visible) {
                        show(model.percent)
                    } else {
                        hide()
                    }
                }
            })
        }
    }

    private fun show(percent: Int) {
        // The dialog is created on the first show and reused until hide() clears it.
        val dialog = dialog ?: createDialog() ?: return
        this.dialog = dialog

        // originalText is loaded in createDialog(), so it is filled whenever a dialog exists. For
        // example, percent 40 turns "[PERCENT]" into "40".
        val text = originalText.replace("[PERCENT]", percent.toString(), false)

        // Window setup runs once per showing. Repeated progress updates only change the text.
        if (!dialog.isShowing) {
            (dialog as Dialog).applyNoTitle()
            dialog.show()
            (dialog as Dialog).applyNoBackground()
            (dialog as Dialog).applyWidthAndHeight()
        }

        // The view may not be found, so the text is set through a safe call.
        val textView = dialog.findViewById<TextView>(R.id.block_load_share_bet_text_view)
        textView?.text = text
    }

    private fun hide() {
        val dialog = dialog ?: return

        if (dialog.isShowing) {
            dialog.dismiss()
        }
        // Clearing the field makes the next show() build a new dialog and reload the text.
        this.dialog = null
    }

    private fun createDialog(): AlertDialog? {
        val context = context ?: return null

        originalText = context.getStringSafety(R.string.dialog_block_load_share_bet_text)

        return AlertDialog.Builder(context)
            .setView(R.layout.dialog_block_load_share_bet)
            .setCancelable(false)
            .create()
    }

    /**
     * percent is used only when visible is true.
     */
    data class Model(val visible: Boolean, val percent: Int = 0)
}
