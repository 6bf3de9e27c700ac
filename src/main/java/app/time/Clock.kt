/*
 * Abstracts reading the current time, in milliseconds, behind an interface.
 */
package app.time

interface Clock {
    fun getCurrentTimeMillis(): Long
}
