package app.di2

import app.actions.LoadingStateHolder
import app.domain.auth.SupportRepository
import app.repository.impl.LivechatBearerTokenProvider
import app.ui.support.SupportChatViewModel
import kotlin.jvm.functions.Function2

object SupportChatViewModelDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$viewModel`: ca0.a_2, it: z90.a_2): Any {
        // LivechatBearerTokenProvider is cast to SupportRepository. If it stops implementing that
        // contract, creation throws ClassCastException.
        return SupportChatViewModel(
            `$this$viewModel`.b(null, LivechatBearerTokenProvider::class, null) as SupportRepository,
            `$this$viewModel`.b(null, LoadingStateHolder::class, null) as LoadingStateHolder
        )
    }
}
