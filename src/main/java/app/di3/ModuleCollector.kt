/*
 * Flattens modules and their nested submodules depth-first into an insertion-ordered set.
 */
package app.di3

import java.util.LinkedHashSet

internal fun collectModules(aggregate: List<DiModule>, set: LinkedHashSet<DiModule>) {
    aggregate.forEach { m ->
        set.add(m)
        collectModules(m.submodules, set)
    }
}
