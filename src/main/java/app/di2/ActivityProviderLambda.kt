/*
 * Koin definition that answers a request for ActivityProvider with whatever ActivityTracker the
 * scope resolves, ignoring any injection parameters.
 */
package app.di2

import app.actions.ActivityProvider
import app.impl.ActivityTracker
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ActivityProviderLambda : Lambda<ActivityProvider>(2), Function2<Scope, ParametersHolder, ActivityProvider> {
    override fun invoke(scope: Scope, p1: ParametersHolder): ActivityProvider {
        return scope.get<ActivityTracker>()
    }
}
