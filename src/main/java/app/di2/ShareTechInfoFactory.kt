/*
 * Builds a tech info share executor from a logger, a navigation command pipeline and a tech info
 * repository; it takes no parameters, so any that are passed are ignored.
 */
package app.di2

import com.welteza.app.model.ShareTechInfoExecutor
import app.impl.LoggerImpl
import app.impl.NavCmdPipelineImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.TechInfoRepositoryImpl

object ShareTechInfoFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ShareTechInfoExecutor(
            logger = scope.get<LoggerImpl>(),
            navCmdPipeline = scope.get<NavCmdPipelineImpl>(),
            techInfoRepository = scope.get<TechInfoRepositoryImpl>(),
        )
    }
}
