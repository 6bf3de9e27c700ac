/*
 * Named spacing steps; the constants carry no values of their own.
 */
package com.welteza.app.model

enum class UISpace {
    NONE,
    ONE,
    TWO,
    THIN,
    SMALL,
    KSENIA_SPECIAL,
    NORMAL,
    MEDIUM
}
