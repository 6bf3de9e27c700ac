/*
 * Stores the tapped dialog item's index in a shared IntRef, which the creating caller reads
 * afterwards.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class ChooseDialogOnClickListener(
    private val position: Ref.IntRef
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        position.element = which
    }
}
