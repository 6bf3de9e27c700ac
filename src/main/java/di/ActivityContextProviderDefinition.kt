package di

import app.actions.ActivityProvider
import app.impl.ActivityContextProvider
import app.impl.ActivityTracker

object ActivityContextProviderDefinition : (ca0.a_2, z90.a_2) -> ActivityContextProvider {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): ActivityContextProvider {
        // ActivityTracker must implement ActivityProvider, or the cast throws ClassCastException.
        return ActivityContextProvider(
            m90.e_2.a(scope),
            scope.b(null, ActivityTracker::class, null) as ActivityProvider
        )
    }
}
