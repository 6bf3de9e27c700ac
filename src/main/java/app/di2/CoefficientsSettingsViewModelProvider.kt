/*
 * Creates a CoefficientsSettingsViewModel from the game settings and their content mapper, both
 * resolved from the Koin scope; call parameters are not read.
 */
package app.di2

import app.args.coefficients.CoefficientsSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoefficientsSettingsViewModelProvider : Function2<Scope, ParametersHolder, CoefficientsSettingsViewModel>  {
    override fun invoke(scope: Scope, params: ParametersHolder): CoefficientsSettingsViewModel {
        return CoefficientsSettingsViewModel(
            gameSettings = scope.get(),
            coefficientsSettingsContentMapper = scope.get(),
        )
    }
}
