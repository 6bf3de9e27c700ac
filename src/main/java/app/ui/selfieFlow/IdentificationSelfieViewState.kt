/*
 * Serializable snapshot of the selfie screen: chosen photo, send button model and whether the
 * photo button is enabled.
 */
package app.ui.selfieFlow

import app.ui.player.LoadingButtonModel
import java.io.File
import java.io.Serializable

data class IdentificationSelfieViewState(
    val selfiePhotoFile: File?,
    val sendButtonModel: LoadingButtonModel,
    val isSelfiePhotoButtonEnabled: Boolean,
): Serializable
