/*
 * Picks a plural form from the last one and two digits: 1 and 21 give ONE, 3 and 24 give FEW, 11
 * and 15 give MANY.
 */
package com.welteza.app.model

enum class PluralForm {
    ONE, FEW, MANY;

    companion object {
        fun ofNumber(number: Int): PluralForm {
            val considerable = number % 10
            return if (considerable == 1 && number % 100 != 11) {
                ONE
            } else if (considerable >= 2 && considerable < 5 && (number % 100 < 10 || number % 100 >= 20)) {
                FEW
            } else {
                MANY
            }
        }
    }
}
