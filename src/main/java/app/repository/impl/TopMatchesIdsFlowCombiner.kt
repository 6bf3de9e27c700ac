package app.repository.impl

class TopMatchesIdsFlowCombiner {

    /**
     * The top ids from the server together with the ids of the main screen's matches.
     */
    suspend operator fun invoke(sourceIds: Set<Long>, filterIds: Set<Any>): Set<Long> {
        return sourceIds + filterIds.filterIsInstance<Long>()
    }
}
