/*
 * Builds the models for the refuse, accept, place bet, bonus bet and delete unavailable buttons
 * once per instance. The controller and the strategies that share one ButtonTexts therefore reuse
 * the same objects.
 */
package coupon

import app.ui.player.LoadingButtonModel.LoadingButtonModelFactory
import com.welteza.app.kz.R

class ButtonTexts {

    /**
     * The primary models are clickable, the secondary ones are plain, and the tertiary ones show
     * loading; refuse has no loading model.
     */
    val refuseButtonPrimary = LoadingButtonModelFactory.clickableOfResource(R.string.refuse)
    val refuseButtonSecondary = LoadingButtonModelFactory.ofResource(R.string.refuse)

    val acceptButtonPrimary = LoadingButtonModelFactory.clickableOfResource(R.string.accept)
    val acceptButtonSecondary = LoadingButtonModelFactory.ofResource(R.string.accept)
    val acceptButtonTertiary = LoadingButtonModelFactory.loadingOfResource(R.string.accept)

    val placeBetPrimary = LoadingButtonModelFactory.clickableOfResource(R.string.place_bet)
    val placeBetSecondary = LoadingButtonModelFactory.ofResource(R.string.place_bet)
    val placeBetTertiary = LoadingButtonModelFactory.loadingOfResource(R.string.place_bet)

    val placeBonusBetPrimary = LoadingButtonModelFactory.clickableOfResource(R.string.place_bonus_bet)
    val placeBonusBetSecondary = LoadingButtonModelFactory.ofResource(R.string.place_bonus_bet)
    val placeBonusBetTertiary = LoadingButtonModelFactory.loadingOfResource(R.string.place_bonus_bet)

    val deleteUnavailablePrimary = LoadingButtonModelFactory.clickableOfResource(R.string.delete_unavailable)
    val deleteUnavailableSecondary = LoadingButtonModelFactory.ofResource(R.string.delete_unavailable)
    val deleteUnavailableTertiary = LoadingButtonModelFactory.loadingOfResource(R.string.delete_unavailable)
}
