package di

import app.coupon.wager.LiveMatchMerger

/**
 * Builds a new LiveMatchMerger each call; scope and params go unused.
 */
object LiveMatchMergerDefinition : (ca0.a_2, z90.a_2) -> LiveMatchMerger {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): LiveMatchMerger {
        return LiveMatchMerger()
    }
}
