package app.di2

import app.domain.auth.StakeScreen
import app.repository.impl.LansaVoViewModel
import lansavo.LansaVoViewModel as LansaVoScreenViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LansaVoScreenViewModelDef : Function2<Scope, ParametersHolder, LansaVoScreenViewModel> {
    override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): LansaVoScreenViewModel {
        // The result for LansaVoViewModel is cast to StakeScreen, and creation throws if it does
        // not implement it.
        return LansaVoScreenViewModel(
            `$this$viewModel`.get<Any>(LansaVoViewModel::class, null, null) as StakeScreen
        )
    }
}
