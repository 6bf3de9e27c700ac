/*
 * Declares one mapping from a nullable string to a nullable string.
 */
package app.domain.auth

interface StringTransformer {
    fun mirror(value: String?): String?
}
