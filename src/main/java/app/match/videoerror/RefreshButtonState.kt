/*
 * Holds the button model that the view model emits for the refresh button.
 */
package app.match.videoerror

import com.welteza.app.uiCore.widget.HeaderTabLoadingButton

class RefreshButtonState(
    val refreshButtonModel: HeaderTabLoadingButton.ButtonModel
)
