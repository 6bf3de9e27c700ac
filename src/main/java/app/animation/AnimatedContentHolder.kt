package app.animation

import androidx.compose.runtime.Composable
import r1.s_2

/** Renders a vector group with the given configs by name. */
val animatedContentLambda: @Composable (r1.o_2, Map<String, r1.n_2>) -> Unit = { group, configs ->
    s_2.a(group, configs)
}
