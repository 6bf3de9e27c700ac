/*
 * Builds a new error dialog component on each call, in a child context of the root component under
 * a fixed key.
 */
package app.authorization.root

import com.arkivanov.decompose.childContext
import app.errordialog.RealErrorDialogComponent

class ErrorDialogProvider(
    private val rootComponent: RealRootComponent,
) : () -> RealErrorDialogComponent {

    override fun invoke(): RealErrorDialogComponent {
        return RealErrorDialogComponent(componentContext = rootComponent.childContext(key = "error_dialog_key"))
    }
}
