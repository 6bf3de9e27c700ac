package coupon

import app.ui.player.LoadingButtonModel.LoadingButtonModelFactory as LoadingButtonModel
import com.welteza.app.kz.R

/**
 * Each label has three models: Primary is clickable, Secondary is plain, Tertiary shows loading.
 * One instance is shared by the controller and all strategies, so these objects are reused on
 * every build.
 */
class ButtonTexts {

    val refuseButtonPrimary = LoadingButtonModel.clickableOfResource(R.string.refuse)
    val refuseButtonSecondary = LoadingButtonModel.ofResource(R.string.refuse)

    val acceptButtonPrimary = LoadingButtonModel.clickableOfResource(R.string.accept)
    val acceptButtonSecondary = LoadingButtonModel.ofResource(R.string.accept)
    val acceptButtonTertiary = LoadingButtonModel.loadingOfResource(R.string.accept)

    val placeBetPrimary = LoadingButtonModel.clickableOfResource(R.string.place_bet)
    val placeBetSecondary = LoadingButtonModel.ofResource(R.string.place_bet)
    val placeBetTertiary = LoadingButtonModel.loadingOfResource(R.string.place_bet)

    val placeBonusBetPrimary = LoadingButtonModel.clickableOfResource(R.string.place_bonus_bet)
    val placeBonusBetSecondary = LoadingButtonModel.ofResource(R.string.place_bonus_bet)
    val placeBonusBetTertiary = LoadingButtonModel.loadingOfResource(R.string.place_bonus_bet)

    val deleteUnavailablePrimary = LoadingButtonModel.clickableOfResource(R.string.delete_unavailable)
    val deleteUnavailableSecondary = LoadingButtonModel.ofResource(R.string.delete_unavailable)
    val deleteUnavailableTertiary = LoadingButtonModel.loadingOfResource(R.string.delete_unavailable)
}
