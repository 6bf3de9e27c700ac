/*
 * The four ordered stages of the identification form; the view state only moves forward through
 * them.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

enum class IdentificationStep {
    STEP_1, STEP_2, STEP_3, STEP_4
}
