/*
 * Graphics-layer block that copies the float State's current value into the layer's alpha each
 * time the layer block runs.
 */
package app.phonedialog

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

private class AlphaLayerLambda(
    private val alpha: State<Float>,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha.value
    }

}
