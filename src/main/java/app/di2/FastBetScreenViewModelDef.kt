package app.di2

import app.domain.auth.StakeScreen
import app.repository.impl.FastBetViewModel
import lansavo.FastBetViewModel as FastBetScreenViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FastBetScreenViewModelDef : Function2<Scope, ParametersHolder, FastBetScreenViewModel> {
    override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): FastBetScreenViewModel {
        // The result for FastBetViewModel is cast to StakeScreen, and creation throws if it does
        // not implement it.
        return FastBetScreenViewModel(
            `$this$viewModel`.get<Any>(FastBetViewModel::class, null, null) as StakeScreen
        )
    }
}
