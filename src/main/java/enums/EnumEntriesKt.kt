/*
 * Wraps the array in an EnumEntriesList that keeps it without copying.
 */
package enums

fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntriesList<E> = EnumEntriesList(entries)
