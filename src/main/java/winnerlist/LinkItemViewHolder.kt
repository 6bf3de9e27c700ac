package winnerlist

import adapter.ItemKeys
import adapter.ItemViewHolder
import app.binding.ThreeTextBinding
import java.util.HashMap
import models.Winner
import app.common.util.ViewUtils
import app.ui.winner.WinnerItem

class LinkItemViewHolder(binding: ThreeTextBinding) :
    ItemViewHolder<WinnerItem, ThreeTextBinding>(binding) {

    /**
     * Every call sets all five views, so a recycled row never keeps the previous winner's text,
     * icon or enabled state.
     */
    override fun bind(item: WinnerItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // A newer item passed as payload replaces the bound one
        val realItem = payloads[ItemKeys.of(item)] as? WinnerItem ?: item
        ViewUtils.setText(binding.valueText, realItem.winner.prize)
        setupTitle(realItem.winner)
        setupSubtitle(realItem.winner)
        setupIcon(realItem.winner)
        setupSelectedState(realItem.winner)
    }

    private fun setupSubtitle(winner: Winner) {
        ViewUtils.setText(binding.subtitleText, winner.indexInCommonList.toString())
    }

    private fun setupTitle(winner: Winner) {
        val text = winner.couponsNumber
        ViewUtils.setText(binding.titleText, text)
        // A blank coupon number hides the title rather than leaving an empty line.
        ViewUtils.setVisible(binding.titleText, text.isNotBlank())
    }

    private fun setupIcon(winner: Winner) {
        ViewUtils.setVisible(binding.icon, winner.isMine)
    }

    private fun setupSelectedState(winner: Winner) {
        // Rows whose winner is not mine show title and subtitle disabled.
        ViewUtils.setEnabled(binding.titleText, winner.isMine)
        ViewUtils.setEnabled(binding.subtitleText, winner.isMine)
    }
}
