package actions

import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable

/**
 * What an error view (ErrorView) or error dialog shows: title, message, an optional QR code of the
 * error's reference, up to three buttons and a QR link, each with its text, action and
 * visibility, and the theme attribute of its animation.
 */
data class ErrorDialogParams(
    val title: TextWrapper = EmptyTextWrapper,
    val qrCodeContent: String = "",
    val message: TextWrapper = EmptyTextWrapper,
    val primaryButtonText: TextWrapper = EmptyTextWrapper,
    val secondaryButtonText: TextWrapper = EmptyTextWrapper,
    val tertiaryButtonText: TextWrapper = EmptyTextWrapper,
    val qrLinkButtonText: TextWrapper = EmptyTextWrapper,
    val primaryAction: Action? = null,
    val secondaryAction: Action? = null,
    val tertiaryAction: Action? = null,
    val qrCodeAction: Action? = null,
    val animationAttr: Int? = null,
    val isPrimaryButtonVisible: Boolean = false,
    val isSecondaryButtonVisible: Boolean = false,
    val isTertiaryButtonVisible: Boolean = false,
    val isQrLinkButtonVisible: Boolean = false,
) : Serializable {

    /** The error's reference, as the QR code shows it. */
    val code: String
        get() = qrCodeContent
}
