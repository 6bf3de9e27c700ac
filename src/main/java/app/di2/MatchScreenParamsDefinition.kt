/*
 * Wraps a bundle's matchId and match, in that order, into a deferred ParametersHolder for Koin
 * injection.
 */
package app.di2

import com.welteza.app.model.MatchScreenBundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

fun matchScreenParams(bundle: MatchScreenBundle): () -> ParametersHolder = {
    parametersOf(bundle.matchId, bundle.match)
}
