package app.di2

import app.domain.auth.VerificationRequester
import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import app.promocode.PromoCodeViewModel
import app.repository.impl.PromoCodeUseCaseImpl
import com.welteza.app.model.KoinHelper
import kotlin.jvm.functions.Function2

object ReportListViewModelDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(
        `$this$viewModel`: ca0.a_2,
        it: z90.a_2,
    ): Any {
        // Index 0 must be a non-null List. Element types are not checked here, so a wrong element
        // fails only when used.
        val componentGroups = it.a(0, List::class) as List<*>
        // The report comes from KoinHelper rather than the receiver.
        return PromoCodeViewModel(
            m90.e_2.a(`$this$viewModel`),
            componentGroups,
            KoinHelper.getAppReport(),
            `$this$viewModel`.b(null, NetworkErrorMapper2::class, null) as ErrorMessageMapper,
            `$this$viewModel`.b(null, PromoCodeUseCaseImpl::class, null) as VerificationRequester
        )
    }
}
