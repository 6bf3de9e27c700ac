package di

import app.impl.EventsImpl

/**
 * Creates a new EventsImpl on every call; scope and params are ignored.
 */
object EventsImplDefinition : (ca0.a_2, z90.a_2) -> EventsImpl {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): EventsImpl {
        return EventsImpl()
    }
}
