package app.errordialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * dialogContent is a val on an object, so one lambda instance is reused.
 */
object ErrorDialogComposables {

    val dialogContent: @Composable () -> Unit = {
        t0.z0_2.b(
            r0.c_2.a(),
            null,
            Modifier.padding(3.dp),
        )
    }
}
