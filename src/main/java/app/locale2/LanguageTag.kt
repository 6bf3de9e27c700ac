/*
 * Abstraction over anything that can report a language tag string.
 */
package app.locale2

interface LanguageTag {

    fun languageTag(): String
}
