/*
 * Koin definition that creates a new OrdinarBridge on each call and needs nothing from the scope
 * or parameters.
 */
package com.welteza.app.koin

import com.welteza.app.other.impl.OrdinarBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val OrdinarBridgeDefinition = fun Scope.(params: ParametersHolder): OrdinarBridge {
    return OrdinarBridge()
}
