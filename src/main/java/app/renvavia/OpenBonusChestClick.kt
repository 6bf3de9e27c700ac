/*
 * Click handler that ignores the view and calls onOpenBonusChestClick on the fragment's viewModel.
 */
package app.renvavia

class OpenBonusChestClick(
    private val fragment: SbaBonusFragment
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        fragment.viewModel.onOpenBonusChestClick()
    }
}
