/*
 * Builds an EditChannelViewModel from two parameters passed by the caller, five objects from the
 * scope and the Android application.
 */
package app.di2

import app.ui.input2.ValidatedInput
import app.actions.NavCmdPipeline
import app.config.AppSettings
import app.config.AppSettingsStore
import app.contracts.AccessTokenStore
import app.domain.auth.UpdateRepository
import app.domain.auth.UserSession
import app.impl.NavCmdPipelineImpl
import app.repository.impl.UpdateRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.ChannelStorage
import app.ui.editchannel.EditChannelViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object EditChannelViewModelDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): Any {
        // Parameter 0 may be null, which the nullable cast allows, and null is replaced by an
        // empty string before construction. Parameter 1 is cast to List without checking its
        // element type, so a list of the wrong type passes here and fails only when an element is
        // used as ValidatedInput. elementAt throws if fewer than two parameters were passed.
        val errorText = it.elementAt(0, String::class) as String?
        val componentGroups = it.elementAt(1, List::class) as List<ValidatedInput>
        // Arguments are positional. ChannelStorage becomes AccessTokenStore and
        // UpdateRepositoryImpl becomes UpdateRepository, and either cast throws on mismatch.
        return EditChannelViewModel(
            `$this$viewModel`.androidApplication(),
            componentGroups,
            errorText ?: "",
            `$this$viewModel`.get<Any>(ChannelStorage::class, null, null) as AccessTokenStore,
            `$this$viewModel`.get<Any>(NavCmdPipelineImpl::class, null, null) as NavCmdPipeline,
            `$this$viewModel`.get<Any>(UserRepositoryImpl::class, null, null) as UserSession,
            `$this$viewModel`.get<Any>(UpdateRepositoryImpl::class, null, null) as UpdateRepository,
            `$this$viewModel`.get<Any>(AppSettingsStore::class, null, null) as AppSettings
        )
    }
}
