/*
 * Builds the two button models that the view model switches between. Both share one refresh title,
 * read from resources once when the class is constructed, and are then reused for every state
 * change.
 */
package app.match.videoerror

import android.app.Application
import com.welteza.app.kz.R
import com.welteza.app.uiCore.widget.HeaderTabLoadingButton

class RefreshButtonModels(application: Application) {
    private val refreshButtonTitle = application.getString(R.string.refresh)
    /**
     * In the idle state the button is enabled, shows no spinner and accepts clicks.
     */
    val enabledButtonModel: HeaderTabLoadingButton.ButtonModel =
        HeaderTabLoadingButton.ButtonModel(
            text = refreshButtonTitle,
            enabled = true,
            isLoading = false,
            viewClickable = true
        )
    /**
     * While loading, the button is disabled, shows the spinner and takes no clicks.
     */
    val loadingButtonModel: HeaderTabLoadingButton.ButtonModel =
        HeaderTabLoadingButton.ButtonModel(
            text = refreshButtonTitle,
            enabled = false,
            isLoading = true,
            viewClickable = false
        )
}
