/*
 * Shows a non-cancelable loading dialog with a transparent background while a Boolean LiveData
 * reports true. It dismisses the dialog on false or when the owner is destroyed. init must run
 * first, because it builds the dialog and stores the lifecycle owner that observeBlockLoadEvent
 * needs.
 */
package com.welteza.app.ui.common.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.welteza.app.R

class BlockLoadDialogComponent {

    private var dialog: AlertDialog? = null
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * A null context or owner returns early and leaves dialog null, so show and hide then do
     * nothing.
     */
    fun init(context: Context?, lifecycleOwner: LifecycleOwner?) {
        context ?: return
        lifecycleOwner ?: return

        dialog = AlertDialog.Builder(context)
                .setView(R.layout.dialog_block_load)
                .setCancelable(false)
                .create()

        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) hide()
        })

        // прозрачный фон окна диалога
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * If init has not completed, lifecycleOwner is null and nothing is observed.
     */
    fun observeBlockLoadEvent(liveData: LiveData<Boolean>) {
        lifecycleOwner?.let {
            liveData.observe(it, Observer<Boolean> { isLoading ->
                if (isLoading == null) return@Observer
                if (isLoading) show() else hide()
            })
        }
    }

    private fun show() {
        dialog?.also {
            // The isShowing checks in show and hide make repeated true or false values harmless.
            if (it.isShowing.not()) {
                it.show()
            }
        }
    }

    private fun hide() {
        dialog?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
