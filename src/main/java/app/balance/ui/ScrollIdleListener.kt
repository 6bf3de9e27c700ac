/*
 * When scrolling stops and the fragment finds a balance holder on screen, removes the fragment's
 * balanceDecoration scroll listener, runs hideCoachMarkUseCase and starts that holder's shake
 * animation.
 */
package app.balance.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.BalanceBinding

class ScrollIdleListener(val fragment: BalanceFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(newState) {
            RecyclerView.SCROLL_STATE_IDLE -> run {
                fragment.findFirstVisibleBalanceHolder()?.let { viewHolder ->
                    (fragment.binding as BalanceBinding?)?.contentRecyclerView?.removeOnScrollListener(fragment.balanceDecoration)
                    fragment.viewModel.hideCoachMarkUseCase.run()
                    viewHolder.shakeAnimator.start()
                }
            }
        }
    }
}
