/*
 * Contract for a holder of ErrorDialogState reacting to errors, dismissal and support clicks.
 */
package app.errordialog

import app.ui.base2.ErrorEvent
import app.ui.base2.StateHolder

interface ErrorDialogView : StateHolder<ErrorDialogState> {

    fun showState(error: ErrorEvent)

    fun onDismiss()

    fun onSupportClick()
}
