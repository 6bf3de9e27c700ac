/*
 * Holds the three send-button models the view model picks from: clickable when ready, plain
 * without a photo, loading while sending.
 */
package app.ui.selfieFlow

import com.welteza.app.kz.R
import app.ui.player.LoadingButtonModel

class SelfieSendButtonModels {
    val primaryModel = LoadingButtonModel.LoadingButtonModelFactory.clickableOfResource(R.string.send)

    val secondaryModel = LoadingButtonModel.LoadingButtonModelFactory.ofResource(R.string.send)

    val tertiaryModel = LoadingButtonModel.LoadingButtonModelFactory.loadingOfResource(R.string.send)
}
