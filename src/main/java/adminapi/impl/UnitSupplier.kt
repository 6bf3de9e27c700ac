package adminapi.impl

import kotlin.jvm.functions.Function0

/**
 * A single shared instance for requests that need no input value.
 */
internal data object UnitSupplier : Function0<Unit> {
    override fun invoke(): Unit = Unit
}
