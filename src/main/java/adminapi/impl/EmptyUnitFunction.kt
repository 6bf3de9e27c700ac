/*
 * Stateless function returning Unit, passed as the request factory when a request needs no input.
 */
package adminapi.impl

object EmptyUnitFunction : () -> Unit {

	override fun invoke() = Unit
}
