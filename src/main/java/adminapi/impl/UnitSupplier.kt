/*
 * A no-argument function that always returns Unit, usable wherever a factory is expected.
 */
package adminapi.impl

internal data object UnitSupplier : Function0<Unit> {
    override fun invoke(): Unit = Unit
}
