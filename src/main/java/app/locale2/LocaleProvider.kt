/*
 * Source of the current locale snapshot, read through the current property.
 */
package app.locale2

interface LocaleProvider {

    val current: LocaleSnapshot
}
