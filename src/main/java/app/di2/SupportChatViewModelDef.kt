/*
 * Builds a SupportChatViewModel from two scope objects: LivechatBearerTokenProvider used as the
 * SupportRepository, and the LoadingStateHolder.
 */
package app.di2

import app.actions.LoadingStateHolder
import app.domain.auth.SupportRepository
import app.repository.impl.LivechatBearerTokenProvider
import app.ui.support.SupportChatViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SupportChatViewModelDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): Any {
        // Arguments are positional. The LivechatBearerTokenProvider cast throws ClassCastException
        // if that class does not implement SupportRepository.
        return SupportChatViewModel(
            `$this$viewModel`.get<Any>(LivechatBearerTokenProvider::class, null, null) as SupportRepository,
            `$this$viewModel`.get<Any>(LoadingStateHolder::class, null, null) as LoadingStateHolder
        )
    }
}
