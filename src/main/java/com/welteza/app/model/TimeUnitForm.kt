package com.welteza.app.model

/**
 * Nominative splits the plural into two forms by the number; genitive has only one plural.
 */
enum class TimeUnitForm {
    NOMINATIVE_SINGLE, // (один) день
    NOMINATIVE_PLURAL, // (два) дня
    NOMINATIVE_PLURAL_2, // (двадцать) дней
    GENITIVE_SINGLE, // (один) дня
    GENITIVE_PLURAL // (двадцать) дней
}
