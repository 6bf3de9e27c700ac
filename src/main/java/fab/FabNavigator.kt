/*
 * A FAB owner's contract: click handling, dismissal, and the model state that drives visibility.
 */
package fab

import com.welteza.app.model.FabModel
import kotlinx.coroutines.flow.StateFlow

interface FabNavigator {
    fun onPrimaryClick()
    fun onSecondaryClick()
    fun onDismiss()

    fun getFabModelState(): StateFlow<FabModel?>
}
