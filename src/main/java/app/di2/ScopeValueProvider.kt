/*
 * Keeps an index and a timestamp and turns them into Koin parameters when invoked.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** Helper to capture parameters lazily */
class ScopeValueProvider(
    val index: Int,
    val timestampMillis: Long
) : Function0<ParametersHolder> {
    /**
     * Each call builds a new holder with index first and timestampMillis second.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(index, timestampMillis)
    }
}
