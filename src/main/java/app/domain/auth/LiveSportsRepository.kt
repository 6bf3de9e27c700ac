/*
 * Declares one touch trigger with no parameters or result.
 */
package app.domain.auth

interface LiveSportsRepository {
    fun touch()
}
