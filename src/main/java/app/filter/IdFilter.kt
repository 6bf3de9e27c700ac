/*
 * Models filtering as either switched off or limited to a set of string IDs.
 */
package app.filter

sealed class IdFilter {
    data object Disabled : IdFilter()
    data class Enabled(val ids: Set<String>) : IdFilter()
}
