package app.balance.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.BalanceBinding

class ScrollIdleListener(val fragment: BalanceFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(newState) {
            RecyclerView.SCROLL_STATE_IDLE -> with(BalanceFragment.DEFAULT_TAG) {
                // Acts only on an idle state with a visible balance holder; otherwise the listener
                // stays attached and retries at the next idle.
                fragment.findFirstVisibleBalanceHolder()?.let { viewHolder ->
                    (fragment.binding as BalanceBinding?)?.recyclerView?.removeOnScrollListener(fragment.balanceDecoration.value as ScrollIdleListener)
                    fragment.viewModel.progressState.start()
                    viewHolder.shakeAnimator.start()
                }
            }
        }
    }
}
