/*
 * Maps one non-null string to another non-null string.
 */
package app.api2

interface StringTransformer {
    fun transform(s: String): String
}
