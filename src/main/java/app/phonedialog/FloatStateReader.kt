/*
 * Function that reads the State's float at call time, not when the reader is created.
 */
package app.phonedialog

import androidx.compose.runtime.State

private class FloatStateReader(
    private val state: State<Float>
) : () -> Float {
    override fun invoke(): Float = state.value
}
