package di

import app.dalvaza.DefaultDalvaZaLeaderMapper

/**
 * Creates a new instance per call; it takes nothing from scope or params.
 */
object DalvaZaLeaderMapperDefinition : (ca0.a_2, z90.a_2) -> DefaultDalvaZaLeaderMapper {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): DefaultDalvaZaLeaderMapper {
        return DefaultDalvaZaLeaderMapper()
    }
}
