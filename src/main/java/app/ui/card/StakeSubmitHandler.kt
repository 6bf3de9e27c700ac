/*
 * A zero-argument callback that reports the owner's stake model through onStakeChanged; it does
 * nothing if either is null.
 */
package app.ui.card

class StakeSubmitHandler(
    private val owner: StakeItemView
) : Function0<Unit> {

    override fun invoke() {
        owner.stakeModel?.let { owner.callback?.onStakeChanged(it) }
    }
}
