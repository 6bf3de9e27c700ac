package com.welteza.app.model

/**
 * Each value matches the prefix of the TimeUnitForm values of that case.
 */
enum class TimeUnitCase {
    NOMINATIVE, // именительный падеж
    GENITIVE // родительный падеж
}
