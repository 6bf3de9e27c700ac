/*
 * Turns a theme and a navigation style into the boolean flags of a ViewState.
 */
package app.guide.themenavstyle

import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme

class ViewStateMapper(
    private val viewModel: GuideThemeAndNavStyleViewModel,
    private val uiTheme: UITheme,
    private val uiNavigationStyle: UINavigationStyle,
) {

    /**
     * Each flag is true only for its own enum value, so a DARK theme with BOTTOM_MENU sets dark
     * and bottom and leaves the rest false.
     */
    operator fun invoke() = ViewState(
        dark = uiTheme == UITheme.DARK,
        bottom = uiNavigationStyle == UINavigationStyle.BOTTOM_MENU,
        burger = uiNavigationStyle == UINavigationStyle.BURGER_MENU,
        light = uiTheme == UITheme.LIGHT,
        system = uiTheme == UITheme.SYSTEM,
    )
}
