package com.welteza.app.model

/** Whether an animation runs (ACTIVE) or rests (INACTIVE). */
enum class AnimState {
    ACTIVE,
    INACTIVE,
}
