/*
 * Returns its input unchanged; it fits wherever a (String) -> String mapper is expected.
 */
package api.impl

object StringIdentityMapper : (String) -> String {

    override fun invoke(it: String): String {
        return it
    }
}
