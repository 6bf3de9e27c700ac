/*
 * Three number categories: SINGLE, PLURAL and PLURAL_2.
 */
package com.welteza.app.model

enum class Numeral {
    SINGLE,
    PLURAL,
    PLURAL_2,
}
