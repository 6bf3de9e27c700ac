/*
 * Contract for any type that exposes a single read-only integer number.
 */
package app.numeric

interface NumberHolder {
    val number: Int
}
