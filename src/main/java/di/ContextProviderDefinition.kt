package di

import app.actions.ContextProvider
import app.impl.ActivityContextProvider

object ContextProviderDefinition : (ca0.a_2, z90.a_2) -> ContextProvider {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): ContextProvider {
        // Returns the ActivityContextProvider result as ContextProvider instead of constructing
        // one here.
        return scope.b(null, ActivityContextProvider::class, null) as ContextProvider
    }
}
