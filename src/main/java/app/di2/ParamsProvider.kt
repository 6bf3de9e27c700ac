/*
 * Supplies Koin parameters holding the int and then the long, so definitions must destructure them
 * in that order.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ParamsProvider(
    private val intParam: Int,
    private val longParam: Long,
) : Function0<ParametersHolder> {

    override fun invoke(): ParametersHolder {
        return parametersOf(intParam, longParam)
    }
}
