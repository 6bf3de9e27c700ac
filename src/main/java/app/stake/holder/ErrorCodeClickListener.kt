/*
 * A click callback that copies an error's code to the clipboard, labelled with the error-code
 * string resource, using the context of the given QR code holder.
 */
package app.stake.holder

import android.view.View
import actions.ErrorDialogParams
import com.welteza.app.kz.R
import app.common.util.copyToClipboardWithLabelRes
import app.common.util.getHolderContext


class ErrorCodeClickListener(
    private val errorItem: ErrorDialogParams,
    private val holder: QrCodeViewHolder,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // A blank code stops here and copies nothing.
        val errorCode = errorItem.code.takeIf { it.isNotBlank() } ?: return
        holder.getHolderContext().copyToClipboardWithLabelRes(
            labelRes = R.string.error_code,
            text = errorCode
        )
    }
}
