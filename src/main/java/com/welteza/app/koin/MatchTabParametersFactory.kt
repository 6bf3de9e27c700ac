/*
 * Wraps a MatchTab so that Koin builds the repository's parameters only when invoked, with each
 * call returning a new holder.
 */
package com.welteza.app.koin

import com.welteza.app.model.MatchTab

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class MatchTabParametersFactory(private val matchTab: MatchTab) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf(matchTab)
    }
}
