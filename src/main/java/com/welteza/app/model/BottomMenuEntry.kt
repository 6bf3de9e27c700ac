package com.welteza.app.model

/**
 * Declaration order fixes each ordinal; NOTHING comes last, after OTHERS.
 */
enum class BottomMenuEntry {
    LINE, LIVE, HISTORY, OTHERS,
    /**
     * Не отображать ничего
     */
    NOTHING
}
