package app.repository.impl

class TopMatchesIdsFlowCombiner {

    /**
     * Both sets are passed through unchanged, source set first.
     */
    suspend operator fun invoke(sourceIds: Set<Long>, filterIds: Set<Long>): Set<Long> {
        return c70.u0_2.g(sourceIds, filterIds)
    }
}
