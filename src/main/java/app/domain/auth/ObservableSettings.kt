/*
 * Holds a Long and a String in MutableStateFlows, with setters for both and a getter for the Long.
 */
package app.domain.auth

import kotlinx.coroutines.flow.MutableStateFlow

interface ObservableSettings {
    val longStateFlow: MutableStateFlow<Long>
    val stringStateFlow: MutableStateFlow<String>
    fun setStringValue(value: String)
    fun getLongValue(): Long
    fun setLongValue(value: Long)
}
