/*
 * Singleton () -> Unit whose invoke has an empty body.
 */
package adminapi.impl

object NoOpUnitFunction : () -> Unit {
    override fun invoke() {
    }
}
