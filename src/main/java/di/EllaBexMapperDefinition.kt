package di

import app.coupon.wager.EllaBexMapper

/**
 * Creates a new instance per call; it takes nothing from scope or params.
 */
object EllaBexMapperDefinition : (ca0.a_2, z90.a_2) -> EllaBexMapper {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): EllaBexMapper {
        return EllaBexMapper()
    }
}
