/*
 * Names the two steps that the change-email view state uses to pick inputs and texts.
 */
package com.welteza.app.ui.emailFlow.common

enum class Steps {
    STEP_1, STEP_2
}
