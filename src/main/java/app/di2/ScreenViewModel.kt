/*
 * Builds the share bet view model from a placed bet and the screen to return to, both passed at
 * resolution, while the report, gif repository and content mapper come from the scope.
 */
package app.di2

import app.drive.Bet
import com.welteza.app.model.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.fenriNor.ShareBetViewModel

object ScreenViewModel : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val (bet: Bet, screenOnSuccess: Screen) = params

        return ShareBetViewModel(
            appReport = scope.get(),
            fromScreen = screenOnSuccess,
            placedBet = bet,
            gifRepository = scope.get(),
            shareBetContentMapper = scope.get(),
        )
    }
}
