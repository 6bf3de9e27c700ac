/*
 * Declares a single write that stores a raw string value.
 */
package app.contracts

interface StringSettingWriter {
    fun saveRawValue(value: String)
}
