/*
 * Binds an expandable, draggable sport row. bind stores the item, the listener and the layout
 * callback, draws the name and image through a SportHeaderBinder, and switches the visuals for the
 * expand state. Clicking the start icon sends the sport to onSecondaryAction when the item is
 * expanded and to onPrimaryAction otherwise. Touching the end icon starts a drag through
 * SportDragTouchListener, which reads the callback that bind sets here.
 */
package app.ui.sport

import adapter.ItemViewHolder
import adapter.payloadKey
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import app.ui.card.SportHeaderBinder
import app.binding.IconRowBinding
import com.welteza.app.kz.R
import com.welteza.app.model.findSportUIModel
import app.listdiff.LayoutProvider
import app.common.util.holderContext
import java.util.HashMap
import app.listeners.BestExpressActionListener
import sportitems.SportExpandItem
import app.common.util.applyColorFilter
import app.common.util.resolveThemeAttrValue
import app.common.util.setOnClickAction
import app.common.util.setVisible

/**
 * Спорт с возможностью развернуть,
 * и переместить его в списке.
 *
 * Клик на иконку плюс/минус разворачивает или сворачивает,
 * касание DragHandle начинает перемещение.
 */
class SportExpandViewHolder(binding: IconRowBinding) :
    ItemViewHolder<SportExpandItem, IconRowBinding>(binding) {

    /**
     * This is public because SportDragTouchListener reads it on each touch. It stays null until
     * bind receives a listener that implements LayoutProvider.
     */
    var callback: LayoutProvider? = null
    internal var item: SportExpandItem? = null
    private var listener: BestExpressActionListener? = null

    private val sportBinder by lazy {
        SportHeaderBinder(
            binding.nameTextView,
            binding.sportImageView,
            false,
        )
    }

    /**
     * Both filters are built once per holder, on first use, and reused on later binds. Green comes
     * from a color resource and red from a theme attribute.
     */
    private val greenColorFilter: PorterDuffColorFilter by lazy {
        val color = ContextCompat.getColor(holderContext, R.color.accent_green)
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    private val redColorFilter: PorterDuffColorFilter by lazy {
        val color = R.attr.accentRed2.resolveThemeAttrValue(holderContext)
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    init {
        binding.iconEnd1.setOnTouchListener(SportDragTouchListener(this))

        binding.iconStart.setOnClickAction {
            // The click is ignored until bind has stored both an item and a
            // BestExpressActionListener.
            val item = item ?: return@setOnClickAction
            val listener = listener ?: return@setOnClickAction

            if (item.expanded) {
                listener.onSecondaryAction(item.sport)
            } else {
                listener.onPrimaryAction(item.sport)
            }
        }
    }

    override fun bind(item: SportExpandItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val rawItem = payloads[item.payloadKey()] as? SportExpandItem ?: item

        // The same listener object is cast to two interfaces, and each field becomes null if the
        // object does not implement that interface.
        callback = listener as? LayoutProvider
        this.item = rawItem
        this.listener = listener as? BestExpressActionListener

        val sportUIModel = rawItem.sport.id.findSportUIModel()
        sportBinder.bind(rawItem.sport, sportUIModel)

        binding.sportImageView.applyColorFilter(sportUIModel.sportColor.getBase().colorFilter)

        // The drag handle is hidden while collapsed, so only expanded rows can start a drag by
        // touching it.
        if (rawItem.expanded) {
            binding.iconEnd1.setVisible(true)
            binding.iconStart.apply {
                applyColorFilter(redColorFilter)
                setImageResource(R.drawable.ic_minus_3)
            }
        } else {
            binding.iconEnd1.setVisible(false)
            binding.iconStart.apply {
                applyColorFilter(greenColorFilter)
                setImageResource(R.drawable.ic_plus_3)
            }
        }
    }
}
