package com.welteza.app.uiCore.listCore

/**
 * How the wrapped layout managers smooth-scroll to a row: DEFAULT brings it to the top (start),
 * DPI centres it, PIXEL uses the stock scroller. TO_TOP and TO_CENTER name the first two.
 */
enum class ScrollMode {
    DEFAULT,
    DPI,
    PIXEL;

    companion object {
        @JvmField val TO_TOP = DEFAULT
        @JvmField val TO_CENTER = DPI
    }
}
