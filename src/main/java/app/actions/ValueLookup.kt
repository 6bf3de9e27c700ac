/*
 * Indexing-operator lookup from a String key to an optional String value.
 */
package app.actions

interface ValueLookup {
    operator fun get(key: String): String?
}
