package app.guide.themenavstyle

import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme

class ViewStateMapper(
    private val viewModel: GuideThemeAndNavStyleViewModel,
    private val uiTheme: UITheme,
    private val uiNavigationStyle: UINavigationStyle,
) {

    /**
     * Each flag is an equality test, so a value matching no constant leaves its flags all false.
     */
    operator fun invoke() = ViewState(
        isDarkTheme = uiTheme == UITheme.DARK,
        isBottomMenu = uiNavigationStyle == UINavigationStyle.BOTTOM_MENU,
        isBurgerMenu = uiNavigationStyle == UINavigationStyle.BURGER_MENU,
        isTheme1 = uiTheme == UITheme.LIGHT,
        isAutoTheme = uiTheme == UITheme.SYSTEM,
    )
}
