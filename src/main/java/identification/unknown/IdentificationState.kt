/*
 * Display state for the identification dialog: its message and whether an update is offered.
 */
package identification.unknown

sealed interface IdentificationState {
    val message: String
    val isUpdateAvailable: Boolean
}
