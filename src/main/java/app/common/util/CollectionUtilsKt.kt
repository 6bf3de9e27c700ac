/*
 * Null-tolerant case-insensitive string membership test, and comma joining of list items through
 * their toString.
 */
package app.common.util

fun String?.equalsAnyIgnoringCase(collection: Collection<String>?): Boolean {
    collection ?: return false
    this ?: return false
    return collection.find { it.equals(this, ignoreCase = true) } != null
}

fun ArrayList<out Any>.joinWithComma(): String {
    return joinToString(",", transform = ToStringMapper)
}
