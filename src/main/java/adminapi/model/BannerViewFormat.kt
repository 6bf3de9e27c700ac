package adminapi.model

import kotlinx.serialization.Serializable

/**
 * How a banner section is laid out on the main and live pages; the admin API names it in the
 * section's view format.
 */
@Serializable
enum class BannerViewFormat {
    RECTANGLE,
    SQUARE,
    SMALL_SQUARE,
    SMALL_SQUARE_WITHOUT_BACKGROUND,
    SQUARE_WITH_BACKGROUND,
    UI_HORIZONTAL,
    UI_BIG,
}
