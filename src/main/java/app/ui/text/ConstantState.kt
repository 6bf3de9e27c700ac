/*
 * Compose State<Boolean> whose value is fixed at construction and never changes.
 */
package app.ui.text

import androidx.compose.runtime.State

class ConstantState(override val value: Boolean) : State<Boolean>
