package app.mainflow

/**
 * Комбинирует данные для бургер меню
 */
internal class MainBurgerMenuCombiner {

    private var first: Boolean = false
    private var second: Boolean = false
    private var third: Boolean = false
    private var fourth: Boolean = false

    /**
     * Arguments are positional: first to fourth become the refreshing, refresh-enabled, new-year
     * and snowman-destroyed flags, so callers must keep this order.
     */
    suspend operator fun invoke(
        first: Boolean,
        second: Boolean,
        third: Boolean,
        fourth: Boolean
    ): MainWithBurgerMenuViewState {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth

        return MainWithBurgerMenuViewState(
            isRefreshing = this.first,
            refreshEnabled = this.second,
            isNewYearEnabled = this.third,
            isSnowmanDestroyed = this.fourth
        )
    }
}
