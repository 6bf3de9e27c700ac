package app.ui.base

/**
 * Steps of the e-mail form; each step checks its own input field.
 */
enum class EmailStep {
    STEP_1,
    STEP_2
}
