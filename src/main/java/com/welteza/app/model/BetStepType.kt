package com.welteza.app.model

/**
 * Only two values, so a when over it needs no else branch.
 */
enum class BetStepType {
    PLUS, MINUS
}
