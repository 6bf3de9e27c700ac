package app.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import b0.v1_2
import d0.z_2

/**
 * Drawing content that drives every target of [transitionSpec] with one transition toward
 * [visible] and renders the root group with the collected per-target configs.
 */
fun AnimatedContent(
    visible: Boolean,
    transitionSpec: d0.a_2,
): @Composable (Float, Float) -> Unit = { _, _ ->
    val transitionState = v1_2.c(visible, transitionSpec.a.a)
    val animations = mutableMapOf<String, z_2>()
    transitionSpec.b.forEach { intent ->
        val model = remember { z_2() }
        // Fills this target's model from the shared transition state.
        intent.b.a(transitionState, model, transitionSpec.c)
        val clientId = intent.a
        // A later config for the same name only overrides the values it sets.
        if (animations.containsKey(clientId)) {
            // The key is present, so this lookup finds the first model stored for the name.
            val obj: z_2? = animations[clientId]
            // Only non-null fields overwrite. A null keeps the value from the earlier config.
            model.a?.let { obj?.a = it }
            model.b?.let { obj?.b = it }
            model.c?.let { obj?.c = it }
            model.d?.let { obj?.d = it }
            model.e?.let { obj?.e = it }
            model.f?.let { obj?.f = it }
            model.g?.let { obj?.g = it }
            model.h?.let { obj?.h = it }
            model.i?.let { obj?.i = it }
            model.j?.let { obj?.j = it }
            model.k?.let { obj?.k = it }
            model.l?.let { obj?.l = it }
            model.m?.let { obj?.m = it }
            model.n?.let { obj?.n = it }
            model.o?.let { obj?.o = it }
            model.p?.let { obj?.p = it }
        } else {
            // The first config for a name is stored as is and becomes the merge target.
            animations[clientId] = model
        }
    }
    animatedContentLambda(transitionSpec.a.f, animations)
}
