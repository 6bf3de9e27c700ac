/*
 * A label that may be null, plus a count.
 */
package app.api2

interface Labeled {
    fun getLabel(): String?
    fun getCount(): Int
}
