/*
 * Left-pads a string with zeros to nine characters, so "42" becomes "000000042".
 */
package com.welteza.app.mapper

fun String.formatNumber(): String {
    val number = this
    return when (number.length) {
        0 -> "000000000"
        1 -> "00000000$number"
        2 -> "0000000$number"
        3 -> "000000$number"
        4 -> "00000$number"
        5 -> "0000$number"
        6 -> "000$number"
        7 -> "00$number"
        8 -> "0$number"
        else -> number
    }
}
