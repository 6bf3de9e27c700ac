package di

import app.impl.EventEmitter

/**
 * Creates a new instance per call; it takes nothing from scope or params.
 */
object EventEmitterDefinition : (ca0.a_2, z90.a_2) -> EventEmitter {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): EventEmitter {
        return EventEmitter()
    }
}
