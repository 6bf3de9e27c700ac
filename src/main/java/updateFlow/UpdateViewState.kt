/*
 * Serializable snapshot of what the update screen shows: progress, date, size and version texts,
 * and the update button's text and enabled state.
 */
package updateFlow

import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable

data class UpdateViewState(
    val progress: Int,
    val dateText: TextWrapper,
    val sizeText: TextWrapper,
    val versionText: TextWrapper,
    val updateButtonText: TextWrapper,
    val isUpdateButtonEnabled: Boolean,
) : Serializable
