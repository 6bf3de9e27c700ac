package com.welteza.app.model.forUISettings

/**
 * Sport card is Card with info about Sport (League, Country, etc)
 * That types impacts how is Card displayed
 */
enum class UISportCardType {
    /**
     * No UITypeSet constant maps to MONO; all three use COLORED.
     */
    MONO,
    COLORED
}
