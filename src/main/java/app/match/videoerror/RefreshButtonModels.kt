package app.match.videoerror

import android.app.Application
import com.welteza.app.kz.R
import com.welteza.app.uiCore.widget.HeaderTabLoadingButton

/**
 * Both models share one title, read from resources once when this object is built.
 */
class RefreshButtonModels(application: Application) {
    private val refreshButtonTitle = application.getString(R.string.refresh)
    val enabledButtonModel: HeaderTabLoadingButton.ButtonModel =
        HeaderTabLoadingButton.ButtonModel(
            text = refreshButtonTitle,
            isEnabled = true,
            showLoading = false,
            showText = true
        )
    /**
     * While loading, the button is disabled and shows only the spinner, with its text hidden.
     */
    val loadingButtonModel: HeaderTabLoadingButton.ButtonModel =
        HeaderTabLoadingButton.ButtonModel(
            text = refreshButtonTitle,
            isEnabled = false,
            showLoading = true,
            showText = false
        )
}
