/*
 * Binds one leaderboard row: the number, the login, an optional prize in the user's bet currency,
 * and the coefficient. The footer click listener is set once and reads the leader and listener
 * stored by the latest bind. A BestExpressLeaderItem payload under the item's key takes the place
 * of the item.
 */
package app.dalvaza.adapter2

import app.binding.RowInfoBinding
import app.dalvaza.adapter2.LeaderClickListener
import app.dalvaza.adapter.BestExpressLeaderItem
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import app.common.util.appendCurrencySymbol
import app.common.util.formatStringAmount
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.common.util.updateText
import com.welteza.app.model.BestExpressLeader
import com.welteza.app.model.Global
import com.welteza.app.model.betCurrency
import com.welteza.app.model.uiValue

class LeaderViewHolder(
    binding: RowInfoBinding
): ItemViewHolder<BestExpressLeaderItem, RowInfoBinding>(binding) {

    private var leader: BestExpressLeader? = null
    /**
     * Both fields are replaced on each bind. A listener that is not a LeaderClickListener leaves
     * clicks without effect.
     */
    private var clickListener: LeaderClickListener? = null

    init {
        binding.footerLayout.setOnClickAction {
            leader?.let { clickListener?.onLeaderClick(it) }
        }
    }

    override fun bind(listItem: ListItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val item = listItem as BestExpressLeaderItem

        val payload = payloads[ItemKeys.key(item)] as? BestExpressLeaderItem ?: item

        val selectedLeader = payload.leader

        leader = selectedLeader
        clickListener = listener as? LeaderClickListener

        binding.centerText.updateText(selectedLeader.number.toString())
        binding.leftText.updateText(selectedLeader.login)

        // An empty prize hides the text and clears it, so a reused row does not keep showing the
        // previous leader's prize.
        if (selectedLeader.prize.isEmpty()) {
            binding.rightText.setVisible(false)
            binding.rightText.updateText(null)
        }
        else {
            val prize = formatStringAmount(selectedLeader.prize)
            // The currency comes from the global user, not from the leader.
            val userCurrency = Global.user.betCurrency

            val prizeText = prize.appendCurrencySymbol(userCurrency)

            binding.rightText.setVisible(true)
            binding.rightText.updateText(prizeText)
        }

        binding.titleText.updateText(selectedLeader.coefficient.uiValue)

        // The divider is visible only for highlighted items.
        binding.dividerView.setVisible(payload.highlighted)
    }
}
