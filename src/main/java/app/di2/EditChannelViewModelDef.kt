package app.di2

import app.actions.NavCmdPipeline
import app.config.AppSettings
import app.config.AppSettingsStore
import app.contracts.AccessTokenStore
import app.domain.auth.UpdateRepository as ProviderType
import app.domain.auth.UserSession
import app.impl.NavCmdPipelineImpl
import app.repository.impl.UpdateRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.ChannelStorage
import app.ui.editchannel.EditChannelViewModel
import kotlin.jvm.functions.Function2

object EditChannelViewModelDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$viewModel`: ca0.a_2, it: z90.a_2): Any {
        // Index 0 is optional text, and null is accepted here and replaced with an empty string
        // below. Index 1 must be a non-null List.
        val errorText = it.a(0, String::class) as String?
        val componentGroups = it.a(1, List::class) as List<*>
        // Arguments are positional. ChannelStorage becomes AccessTokenStore and
        // UpdateRepositoryImpl becomes ProviderType, and either cast throws on mismatch.
        return EditChannelViewModel(
            m90.e_2.a(`$this$viewModel`),
            componentGroups,
            errorText ?: "",
            `$this$viewModel`.b(null, ChannelStorage::class, null) as AccessTokenStore,
            `$this$viewModel`.b(null, NavCmdPipelineImpl::class, null) as NavCmdPipeline,
            `$this$viewModel`.b(null, UserRepositoryImpl::class, null) as UserSession,
            `$this$viewModel`.b(null, UpdateRepositoryImpl::class, null) as ProviderType,
            `$this$viewModel`.b(null, AppSettingsStore::class, null) as AppSettings
        )
    }
}
