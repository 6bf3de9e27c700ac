/*
 * Holds a shared composable lambda for the error dialog that draws the filled Close icon with 3 dp
 * padding.
 */
package app.errordialog

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ErrorDialogComposables {

    /**
     * A null content description leaves the icon without a spoken label for accessibility
     * services.
     */
    val dialogContent: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            null,
            Modifier.padding(3.dp),
        )
    }
}
