package app.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup

/** Renders a vector group with the given configs by name. */
val animatedContentLambda: @Composable (VectorGroup, Map<String, VectorConfig>) -> Unit = { group, configs ->
    RenderVectorGroup(group, configs)
}
