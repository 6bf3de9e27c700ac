/*
 * Single-value preference writers; each opens its own editor and saves with apply, which writes to
 * disk asynchronously.
 */
package app.common.util

import android.content.SharedPreferences

fun SharedPreferences.putBooleanPref(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

fun SharedPreferences.putIntPref(key: String, value: Int) {
    edit().putInt(key, value).apply()
}

fun SharedPreferences.putStringPref(key: String, value: String) {
    edit().putString(key, value).apply()
}
