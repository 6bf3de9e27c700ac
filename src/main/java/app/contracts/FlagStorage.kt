/*
 * Declares writing and reading boolean flags identified by string names.
 */
package app.contracts

interface FlagStorage {
    fun setFlag(flagName: String, value: Boolean)
    fun getFlag(flagName: String): Boolean
}
