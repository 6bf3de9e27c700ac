/*
 * Builds a PromoCodeViewModel from one parameter passed by the caller, the Android application, a
 * report object and two scope objects.
 */
package app.di2

import app.ui.input2.ValidatedInput
import app.domain.auth.VerificationRequester
import app.error.ErrorMessageMapper
import app.error2.NetworkErrorMapper2
import app.promocode.PromoCodeViewModel
import app.repository.impl.PromoCodeUseCaseImpl
import com.welteza.app.model.KoinHelper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object ReportListViewModelDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        `$this$viewModel`: Scope,
        it: ParametersHolder,
    ): Any {
        // Only List is checked, not its element type. elementAt throws if the caller passed no
        // parameter.
        val componentGroups = it.elementAt(0, List::class) as List<ValidatedInput>
        // KoinHelper.appReport is read directly instead of being resolved, so this scope's
        // definitions do not affect it. PromoCodeUseCaseImpl must implement VerificationRequester,
        // or the cast throws.
        return PromoCodeViewModel(
            `$this$viewModel`.androidApplication(),
            componentGroups,
            KoinHelper.appReport,
            `$this$viewModel`.get<Any>(NetworkErrorMapper2::class, null, null) as ErrorMessageMapper,
            `$this$viewModel`.get<Any>(PromoCodeUseCaseImpl::class, null, null) as VerificationRequester
        )
    }
}
