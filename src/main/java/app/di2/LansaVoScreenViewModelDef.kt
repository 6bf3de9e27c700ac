package app.di2

import app.domain.auth.StakeScreen
import app.repository.impl.LansaVoViewModel
import app.ui.lansaVo.LansaVoScreenViewModel
import kotlin.jvm.functions.Function2

object LansaVoScreenViewModelDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$viewModel`: ca0.a_2, it: z90.a_2): Any {
        // The result for LansaVoViewModel is cast to StakeScreen, and creation throws if it does
        // not implement it.
        return LansaVoScreenViewModel(
            `$this$viewModel`.b(null, LansaVoViewModel::class, null) as StakeScreen
        )
    }
}
