package app.ui.text

import androidx.compose.runtime.State as n3_2

/**
 * Holds a fixed value that never changes, so observers are never notified.
 */
class ConstantState(override val value: Boolean) : n3_2<Boolean>
