/*
 * Reports the owning StakeCell's current stake model through its callback, if one is set.
 */
package app.ui.card

class StakeClickAction(val owner: StakeRowBinder.StakeCell) : () -> Unit {
    override operator fun invoke() {
        owner.callback?.onStakeChanged(owner.stakeModel)
    }
}
