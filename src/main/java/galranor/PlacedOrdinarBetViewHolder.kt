/*
 * Shows a placed single bet in a history row, mirroring the multi-bet holder with several
 * differences. The card tap acts only for Bet.Ordinar2 bets. A QR button replaces the repeat
 * button. The bet shown comes from the row item itself rather than from its HistoryItem. Click
 * handlers attached in init read historyItem and listener, which are refreshed on every bind.
 */
package galranor

import app.binding.PlacedOrdinarBetPairBinding
import app.common.util.createDateTimeFormat
import app.common.util.formatTimestamp
import app.common.util.holderContext
import app.common.util.holderResources
import app.config.AppSettings
import app.domain.auth.UserSession
import app.drive.Bet
import app.drive.HistoryItem
import app.history.items.OrdinarBetItem
import app.live.contract.LiveContract
import com.welteza.app.kz.R
import com.welteza.app.model.toPlacedBetUIBundle
import java.util.HashMap
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import adapter.ItemViewHolder
import adapter.ListItem
import adapter.key
class PlacedOrdinarBetViewHolder(
    binding: PlacedOrdinarBetPairBinding,
) : ItemViewHolder<OrdinarBetItem, PlacedOrdinarBetPairBinding>(binding), KoinComponent {

    private var historyItem: HistoryItem? = null
    private var listener: LiveContract? = null
    private val dateFormat = createDateTimeFormat()

    private val largeSpacing by lazy { holderResources.getDimensionPixelSize(R.dimen.largeSpace) }

    private val userProvider: UserSession by inject()
    private val coefficientProvider: AppSettings by inject()

    init {
        with(binding.secondBet) {
            // Any other bet type, or a row that has not been bound yet, makes the tap a no-op.
            setClick { (historyItem?.placedBet as? Bet.Ordinar2)?.let { listener?.onFilterEvent(it) } }
            setSellButtonClick { historyItem?.let { listener?.onMatchClick(it) } }
            setQrCodeButtonClick { historyItem?.let { listener?.onSportSelected(it) } }
            setCreateGifButtonClick { historyItem?.let { listener?.showSport(it) } }
        }
    }

    override fun bindPayloads(item: ListItem, contract: Any?, payloads: HashMap<Any, Any>) {
        item as OrdinarBetItem
        // A matching OrdinarBetItem in payloads under this key wins. Otherwise the bound item is
        // used.
        val restorItem = payloads[item.key] as? OrdinarBetItem ?: item
        val historyItem = restorItem.item
        this.historyItem = historyItem
        this.listener = contract as? LiveContract
        with(binding.secondBet) {
            // Same padding rule as the multi bet: pageCount 1000 minus largeSpacing 48 gives 952,
            // and a missing or non-positive pageCount gives 0.
            val pageCount = listener?.pageCount?.takeIf { it > 0 }
            val recyclerViewPadding = pageCount?.minus(largeSpacing) ?: 0
            // This is set on every bind, so a recycled holder never keeps the previous row's
            // clickability.
            isClickable = historyItem.isRealMatch
            // Single bets show the event's own name, not the fixed ordinar title.
            bindPlacedBet(
                numberText = "#${historyItem.number}",
                dateText = historyItem.betDate.formatTimestamp(dateFormat),
                placedBet = restorItem.placedBet,
                isOrdinarTitle = false,
                placedBetUIBundle = restorItem.placedBet.toPlacedBetUIBundle(
                    user = userProvider.user,
                    context = holderContext,
                    remoteSettingsGetter = coefficientProvider,
                ),
            )
            setSellVisible(historyItem.cashOutAllowed)
            // Visibility comes from the row item's flag, not from the HistoryItem.
            setQrCodeVisible(restorItem.qrCodeActionEnabled)
            setCreateGifVisible(true)
            setLayout(recyclerViewPadding)
        }
    }
}
