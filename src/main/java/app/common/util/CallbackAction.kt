/*
 * Adapts a SaveAction to ActionCallback: confirming invokes it, cancelling does nothing.
 */
package app.common.util

import app.callbacks.ActionCallback
import app.fenriNor.SaveAction

class CallbackAction(private val callback: SaveAction) : ActionCallback {
    override fun onConfirm() {
        callback.invoke()
    }

    override fun onCancel() {
        // EMPTY
    }
}
