/*
 * Builds a LivechatViewModel from the Application, a chat item mapper, a general error mapper and
 * one dependency typed by the constructor's third parameter.
 */
package app.di2

import app.error2.GeneralErrorMapper
import app.livechat2.LivechatViewModel
import app.repository.impl.LivechatRepositoryImpl
import livechat2.ChatItemMapperImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LivechatViewModelDefinition : (Scope, ParametersHolder) -> LivechatViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LivechatViewModel {

        // Arguments are positional, so their order must follow the constructor exactly.
        return LivechatViewModel(
            scope.androidApplication(),
            scope.get<ChatItemMapperImpl>(),
            scope.get(),
            scope.get<GeneralErrorMapper>()
        )
    }
}
