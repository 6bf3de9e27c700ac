/*
 * Shows a placed multi bet in a history row. bindPayloads stores the current HistoryItem and
 * LiveContract, fills the bet view with number, formatted time and UI bundle, then sets button
 * visibility and padding. The click handlers are attached once in init and read the stored fields
 * when clicked, so they always act on the most recently bound row. User session and settings come
 * from Koin.
 */
package galranor

import app.binding.PlacedMultiBetPairBinding
import app.common.util.createDateTimeFormat
import app.common.util.formatTimestamp
import app.common.util.holderContext
import app.common.util.holderResources
import app.config.AppSettings
import app.domain.auth.UserSession
import app.drive.HistoryItem
import app.history.items.MultiBetItem
import app.live.contract.LiveContract
import com.welteza.app.kz.R
import com.welteza.app.model.toPlacedBetUIBundle
import java.util.HashMap
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import adapter.ItemViewHolder
import adapter.ListItem
import adapter.key
class PlacedMultiBetViewHolder(
    binding: PlacedMultiBetPairBinding,
) : ItemViewHolder<MultiBetItem, PlacedMultiBetPairBinding>(binding), KoinComponent {

    /**
     * This stays null until the first bind, and until then every click handler is ignored.
     */
    private var historyItem: HistoryItem? = null
    private var listener: LiveContract? = null

    private val dateFormat = createDateTimeFormat()

    /**
     * Lazy, so resources are read only on first use during a bind.
     */
    private val largeSpacing by lazy { holderResources.getDimensionPixelSize(R.dimen.largeSpace) }
    private val userProvider: UserSession by inject()
    private val coefficientProvider: AppSettings by inject()

    init {
        with(binding.secondBet) {
            setClick { historyItem?.let { listener?.onSportRemoved(it) } }
            setSellButtonClick { historyItem?.let { listener?.onMatchClick(it) } }
            setRepeatButtonClick { historyItem?.let { listener?.hideSport(it) } }
            setCreateGifButtonClick { historyItem?.let { listener?.showSport(it) } }
        }
    }

    override fun bindPayloads(item: ListItem, contract: Any?, payloads: HashMap<Any, Any>) {
        // Throws ClassCastException if the adapter routes any other item type here.
        item as MultiBetItem
        // A MultiBetItem stored in payloads under this item's key replaces the bound item. Any
        // other payload value is ignored.
        val multiBet = payloads[item.key] as? MultiBetItem ?: item
        val historyItem = multiBet.item
        this.historyItem = historyItem
        // A contract that is not a LiveContract leaves listener null. Clicks then do nothing and
        // padding falls back to 0.
        this.listener = contract as? LiveContract
        with(binding.secondBet) {
            bindPlacedBet(
                number = "#${historyItem.number}",
                betTime = historyItem.betDate.formatTimestamp(dateFormat),
                placedBet = historyItem.placedBet,
                placedBetUIBundle = historyItem.placedBet.toPlacedBetUIBundle(
                    user = userProvider.user,
                    context = holderContext,
                    remoteSettingsGetter = coefficientProvider,
                )
            )
            // Example: pageCount 1000 and largeSpacing 48 give 952. A pageCount of 0 or less, or
            // no listener, gives 0.
            val pageCount = listener?.pageCount?.takeIf { it > 0 }
            val recyclerViewPadding = pageCount?.minus(largeSpacing) ?: 0
            setSellVisible(historyItem.cashOutAllowed)
            setRepeatVisible(multiBet.needPayEarly)
            setCreateGifVisible(true)
            setLayout(recyclerViewPadding)
        }
    }
}
