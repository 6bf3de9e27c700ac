/*
 * Fills a three-text row from a WinnerItem. The prize goes into the value text, the coupons number
 * into the title and the list index into the subtitle. Winners marked as the user's own show the
 * back view and keep the title and subtitle enabled. For all other winners these are disabled.
 * Every setter reads the same resolved item, so a payload item updates all parts together.
 */
package winnerlist

import adapter.ItemKeys
import adapter.ItemViewHolder
import app.binding.ThreeTextBinding
import java.util.HashMap
import app.drive.DriveWinner
import app.common.util.ViewUtils
import app.ui.winner.WinnerItem

class LinkItemViewHolder(binding: ThreeTextBinding) :
    ItemViewHolder<WinnerItem, ThreeTextBinding>(binding) {

    override fun bind(item: WinnerItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // A newer item passed as payload replaces the bound one
        val realItem = payloads[ItemKeys.of(item)] as? WinnerItem ?: item
        ViewUtils.setText(binding.value, realItem.winner.prize)
        setupTitle(realItem.winner)
        setupSubtitle(realItem.winner)
        setupIcon(realItem.winner)
        setupSelectedState(realItem.winner)
    }

    private fun setupSubtitle(winner: DriveWinner) {
        // The index is shown as plain digits, so 3 becomes "3".
        ViewUtils.setText(binding.subtitle, winner.indexInCommonList.toString())
    }

    private fun setupTitle(winner: DriveWinner) {
        val text = winner.couponsNumber
        ViewUtils.setText(binding.title, text)
        // The title is hidden when the coupons number is empty or only whitespace.
        ViewUtils.setVisible(binding.title, text.isNotBlank())
    }

    private fun setupIcon(winner: DriveWinner) {
        ViewUtils.setVisible(binding.back, winner.isMine)
    }

    private fun setupSelectedState(winner: DriveWinner) {
        ViewUtils.setEnabled(binding.title, winner.isMine)
        ViewUtils.setEnabled(binding.subtitle, winner.isMine)
    }
}
