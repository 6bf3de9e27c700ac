/*
 * Builds LivechatRepositoryImpl from twelve scope bindings, each requested by an explicit class.
 * They are the navigation pipeline, the support and tech info repositories, an attachment size
 * error mapper, the app and language settings, acCheckParamsProvider, a logger, the
 * ServiceProvider API scope, the user repository, and two live chat storages for the token and the
 * using state. No injection parameters are read, so every instance is wired purely from the scope.
 */
package app.di2

import app.actions.AcCheckParamsProvider
import app.config.AppSettingsStore
import app.error2.AttachmentSizeErrorMapper
import app.impl.LoggerImpl
import app.impl.NavCmdPipelineImpl
import app.leaderboard.contract.ServiceProvider
import app.repository.impl.LivechatRepositoryImpl
import app.repository.impl.SupportRepositoryImpl
import app.repository.impl.TechInfoRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.LanguageSettingsStorage
import app.storage.LiveChatStateImpl
import app.usersession.LiveChatTokenStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleTwelveDependencyDefinition : Function2<Scope, ParametersHolder, LivechatRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LivechatRepositoryImpl {
        // apiScope takes the ServiceProvider binding here, while other definitions pass
        // ApiScopeProvider for a parameter of the same name.
        return LivechatRepositoryImpl(
            navCmdPipeline = scope.get<NavCmdPipelineImpl>(),
            supportRepository = scope.get<SupportRepositoryImpl>(),
            techInfoRepository = scope.get<TechInfoRepositoryImpl>(),
            errorMessageHandler = scope.get<AttachmentSizeErrorMapper>(),
            remoteSettingsGetter = scope.get<AppSettingsStore>(),
            acCheckParamsProvider = scope.get<AcCheckParamsProvider>(),
            logger = scope.get<LoggerImpl>(),
            apiScope = scope.get<ServiceProvider>(),
            userRepository = scope.get<UserRepositoryImpl>(),
            languageSettings = scope.get<LanguageSettingsStorage>(),
            livechatTokenStorage = scope.get<LiveChatTokenStorage>(),
            livechatUsingStateStorage = scope.get<LiveChatStateImpl>(),
        )
    }
}
