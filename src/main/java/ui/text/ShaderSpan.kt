/*
 * Paints a span with a shader that ShaderSource creates for the size held in Compose state.
 * derivedStateOf caches the shader and recomputes it only after size changes.
 */
package ui.text

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import brush.ShaderSource
import kotlin.math.roundToInt

class ShaderSpan(
    val source: ShaderSource,
    val alpha: Float,
) : CharacterStyle(), UpdateAppearance {
    val size = mutableStateOf(Size.Unspecified)

    // No shader until a known, non-empty size is set.
    val shader = derivedStateOf {
        if (size.value == Size.Unspecified || size.value.isEmpty()) {
            null
        } else {
            source.createShader(size.value)
        }
    }

    override fun updateDrawState(tp: TextPaint) {
        if (!alpha.isNaN()) {
            // For example, an alpha of 0.5 gives 127.5, which rounds to 128. A NaN alpha leaves
            // the paint's own alpha unchanged.
            tp.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }

        tp.shader = shader.value
    }
}
