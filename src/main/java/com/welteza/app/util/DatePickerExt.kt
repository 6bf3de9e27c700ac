/*
 * Sets a date picker's minimum or maximum date, ignoring a null picker and swallowing any
 * exception the setter throws.
 */
package com.welteza.app.util

import android.widget.DatePicker

fun DatePicker?.setMinDateSafely(date: Long) {
    this ?: return
    try { minDate = date } catch (e: Throwable) {}
}

fun DatePicker?.setMaxDateSafely(date: Long) {
    this ?: return
    try { maxDate = date } catch (e: Throwable) {}
}
