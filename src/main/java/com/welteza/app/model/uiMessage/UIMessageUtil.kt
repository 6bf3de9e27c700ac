/*
 * Pairs a dialog that shows an error's class name with a handler for it. createStacktraceDialog
 * stores the trace under id 733. receiveStacktraceDialog, given that id and data back, copies the
 * trace and toasts whether the copy worked.
 */
package com.welteza.app.model.uiMessage

import android.content.Context
import android.widget.Toast
import com.welteza.app.R
import app.common.util.copyToClipboardWithLabelRes

object UIMessageUtil {

    fun createStacktraceDialog(
        throwableClass: String,
        throwableStacktrace: String
    ): UIMessage {
        return DialogUIMessage.Builder()
            .withTitle(R.string.information)
            .withMessage(throwableClass)
            .withId(733)
            .withData("SHOW_STACKTRACE_DATA_KEY", throwableStacktrace)
            .withCancelable(true)
            .withPositiveActionText(R.string.copy)
            .withNegativeActionText(R.string.cancel)
            .create()
    }

    fun receiveStacktraceDialog(context:Context?, id: Int, data: Map<String, Any>) {
        context ?:return
        // Any other id is ignored, so both methods must keep the id and data key in step; a
        // missing or non-string trace also does nothing.
        if (id != 733) return

        (data["SHOW_STACKTRACE_DATA_KEY"] as? String)?.let { throwableStacktrace ->
            val copyResult = context.copyToClipboardWithLabelRes(R.string.information, throwableStacktrace)

            Toast.makeText(
                context,
                if (copyResult) R.string.secret_flow_value_copied_to_clipboard
                else R.string.err_clipboard_not_allowed,
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
