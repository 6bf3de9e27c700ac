/*
 * Binds a compact match card: a sport icon tinted with that sport's colour, either the outright
 * name with its championship or the two team names, a value shown only for started matches of type
 * 1, and a subtitle. The card click passes the last bound match to the ProviderActionListener
 * taken from the payload. Clicks before a bind, or when the payload is some other type, do
 * nothing.
 */
package app.topmatches

import app.binding.CardTextGridBinding
import app.common.util.holderContext
import app.common.util.setColorFilter
import app.common.util.setIconRes
import app.common.util.setOnClickAction
import app.common.util.setTextOrHide
import app.common.util.setVisible
import app.drive.Match
import app.main.items.MatchItem
import app.ui.card.RelativeDateFormatterWithFallback
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.isOutright
import com.welteza.app.model.wasStarted
import listeners.ProviderActionListener
import adapter.ItemViewHolder
import adapter.key
class TopMatchViewHolder(binding: CardTextGridBinding) :
    ItemViewHolder<MatchItem, CardTextGridBinding>(binding) {
    private var listener: ProviderActionListener? = null

    private var match: Match? = null

    /**
     * Lazy, so the formatter is built the first time a subtitle needs the date and not when the
     * holder is created.
     */
    private val textFormatter by lazy { RelativeDateFormatterWithFallback(holderContext) }

    init {
        binding.card.setOnClickAction {
            match?.let { listener?.onItemSelected(it) }
        }
    }

    override fun bind(item: MatchItem, payload: Any?, payloads: HashMap<Any, Any>) {
        val item2 = payloads[item.key()] as? MatchItem ?: item
        match = item2.match
        listener = payload as? ProviderActionListener

        // The colour filter and the icon both come from one sport model, looked up again on each
        // bind from the sport id.
        val sportUIModel = item2.match.sport.id.findSportUIModel()
        binding.icon.setColorFilter(sportUIModel.sportColor.getBase().colorFilter)
        binding.icon.setIconRes(sportUIModel.iconResId)

        // Outrights show the match name in label and the championship in title and hide caption.
        // Other matches put team1 and team2 in label and caption and clear and hide title.
        if (item2.match.isOutright) {
            binding.label.setTextOrHide(item2.match.name)
            binding.caption.setTextOrHide(null)
            binding.title.setTextOrHide(item2.match.championship.name)
            binding.caption.setVisible(false)
            binding.title.setVisible(true)
        } else {
            binding.label.setTextOrHide(item2.match.team1Name)
            binding.caption.setTextOrHide(item2.match.team2Name)
            binding.title.setTextOrHide(null)
            binding.caption.setVisible(true)
            binding.title.setVisible(false)
        }

        // only the second match type shows the value, and only once the match has started
        val valueVisibility = when (item2.match.type.ordinal) {
            0 -> false
            1 -> item2.match.wasStarted()
            2 -> false
            else -> throw NoWhenBranchMatchedException()
        }
        binding.value.setVisible(valueVisibility)

        val statusText = item2.match.matchInfo.time
        // A non-blank status time such as "45'" wins. A blank or whitespace-only time falls back
        // to the formatted match date.
        val subtitle = if (statusText.isBlank()) {
            textFormatter.format2(item2.match.date)
        } else {
            statusText
        }
        binding.subtitle.setTextOrHide(subtitle)
    }
}
