/*
 * Builds an IdsRepositoryImpl from the video and sport-club API providers, their mappers and the
 * app environment, all looked up in the Koin scope.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.welteza.app.repository.impl.IdsRepositoryImpl
object IdsRepositoryProvider : Function2<Scope, ParametersHolder, IdsRepositoryImpl> {
    /**
     * The receiver scope arrives as `$this$single` and supplies every dependency; the parameter
     * holder `it` is never read.
     */
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): IdsRepositoryImpl {
        return IdsRepositoryImpl(
            videosApiProvider = `$this$single`.get(),
            matchVideosMapper = `$this$single`.get(),
            sportClubApiProvider = `$this$single`.get(),
            sportClubMapper = `$this$single`.get(),
            olimpAppEnvironment = `$this$single`.get(),
        )
    }
}
