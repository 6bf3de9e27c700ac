/*
 * Creates the TimelineItemsFactoryImpl with an error message handler taken from the Koin scope; no
 * call parameters are read.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.timeline.TimelineItemsFactoryImpl

object TimelineItemsFactoryProvider : Function2<Scope, ParametersHolder, TimelineItemsFactoryImpl>  {
    override fun invoke(scope: Scope, params: ParametersHolder): TimelineItemsFactoryImpl {
        return TimelineItemsFactoryImpl(
            errorMessageHandler = scope.get(),
        )
    }
}
