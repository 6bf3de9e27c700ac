package com.welteza.app.model.forUISettings

/**
 * The flag is held per constant, so one type can start linked matches expanded without changing
 * the others.
 */
enum class UIMatchCardType(val linkedMatchDefaultExpanded: Boolean) {
    COMPACT(false),  // by default shrunk
    MODERN(false),   // by default shrunk
    CLASSIC(false),  // by default shrunk
}
