/*
 * A list type whose elements must be constants of enum E.
 */
package enums

interface EnumEntries<E : Enum<E>> : List<E>
