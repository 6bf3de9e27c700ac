/*
 * Koin definition that creates a SbaAnimViewModel whose only dependency, AppSettingsStore, is
 * resolved from the scope on each call; injection parameters are not read.
 */
package app.di2

import app.config.AppSettingsStore
import app.ui.sbaanim.SbaAnimViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object EventViewModelLambda : Lambda<SbaAnimViewModel>(2), Function2<Scope, ParametersHolder, SbaAnimViewModel> {
    override fun invoke(scope: Scope, p1: ParametersHolder): SbaAnimViewModel {
        return SbaAnimViewModel(
            scope.get<AppSettingsStore>(),
        )
    }
}
