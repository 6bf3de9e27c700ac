package viewstate

import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme

/**
 * Builds the appearance screen's state from the stored theme, card type and navigation style and
 * the New Year flags.
 */
class ViewStateMapper {

    /**
     * One radio button a setting value: dark, light and system theme; classic, compact and modern
     * card; burger and bottom menu. The New Year row shows while that feature is active.
     */
    fun UITheme.buildViewState(
        matchCardType: UIMatchCardType,
        navigationStyle: UINavigationStyle,
        newYearBanner: Boolean,
        newYearToggle: Boolean,
    ) = AppearanceViewState(
        filterSelected = this == UITheme.DARK,
        sortSelected = this == UITheme.LIGHT,
        extraSelected = this == UITheme.SYSTEM,
        allSelected = matchCardType == UIMatchCardType.CLASSIC,
        liveSelected = matchCardType == UIMatchCardType.COMPACT,
        resultsSelected = matchCardType == UIMatchCardType.MODERN,
        newsSelected = navigationStyle == UINavigationStyle.BURGER_MENU,
        statsSelected = navigationStyle == UINavigationStyle.BOTTOM_MENU,
        groupVisible = newYearBanner,
        toggleChecked = newYearToggle,
    )
}

data class AppearanceViewState(
    val filterSelected: Boolean,
    val sortSelected: Boolean,
    val extraSelected: Boolean,
    val allSelected: Boolean,
    val liveSelected: Boolean,
    val resultsSelected: Boolean,
    val newsSelected: Boolean,
    val statsSelected: Boolean,
    val groupVisible: Boolean,
    val toggleChecked: Boolean,
)
