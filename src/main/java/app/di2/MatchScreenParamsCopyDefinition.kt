/*
 * Builds a lazy Koin parameter supplier that holds a bundle's matchId first and its match second,
 * in the positional order that destructuring definitions read.
 */
package app.di2

import com.welteza.app.model.MatchScreenBundle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

fun secondMatchScreenParams(bundle: MatchScreenBundle): () -> ParametersHolder = {
    parametersOf(bundle.matchId, bundle.match)
}
