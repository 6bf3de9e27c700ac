/*
 * Holds named Compose colors, each built from a packed ARGB Long; yellow is the primary of both
 * AppTheme color schemes, and the rest are read wherever Palette is referenced.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

object Palette {
    // Evaluated but not kept.
    init {
        Color(4292178800L)
        Color(4294086426L)
    }

    val lightGreen = Color(4284920683L)

    init {
        Color(4284194039L)
    }

    val paleRed = Color(4294831596L)

    val nearBlack = Color(4279900698L)

    init {
        Color(4285994512L)
        Color(4284290834L)
    }

    val yellow = Color(4294755137L)

    init {
        Color(4294961848L)
    }

    val blue = Color(4282354400L)

    val green = Color(4284393040L)
}
