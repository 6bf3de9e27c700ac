/*
 * Builds the bet settings content builder from two mappers resolved from the scope, one for bet
 * settings and one for coefficient items; parameters are ignored.
 */
package app.di2

import app.bet.settings.DefaultBetSettingsProvider
import app.bet.settings2.BetSettingsContentBuilderImpl
import app.ui.coefficients.DefaultCoefficientsItemsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleBetSettingsContentBuilderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return BetSettingsContentBuilderImpl(
            betSettingsContentMapper = scope.get<DefaultBetSettingsProvider>(),
            coefficientsSettingsContentMapper = scope.get<DefaultCoefficientsItemsProvider>(),
        )
    }
}
