/*
 * A singleton usable wherever a () -> Unit is needed; calling it does nothing.
 */
package adminapi.impl

object NoOpUnitAction : () -> Unit {
    override fun invoke() {
    }
}
