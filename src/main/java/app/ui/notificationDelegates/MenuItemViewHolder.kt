/*
 * Binds one burger-menu entry and handles taps on it. The entry shows selection state, a dot, a
 * label, a count badge and an icon. `bind` saves the item and the listener; the click handler set
 * once in `init` reads them at tap time. A tap logs a `MenuItemClickEvent` with the item's key and
 * then opens the item's navigation command, using that key as the ident.
 */
package app.ui.notificationDelegates

import com.welteza.app.kz.R
import com.welteza.app.model.CropType
import com.welteza.app.model.Screen
import app.common.util.holderContext
import app.common.util.loadImage
import app.common.util.setIsSelected
import app.common.util.setIsVisible
import app.common.util.setOnClickAction
import app.common.util.setTextValue
import app.common.util.setTextWrapper
import app.userheader.NavCmdEvents
import app.menu.items.BurgerMenuItem
import app.callbacks3.UserEventListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.analytics.events.MenuItemClickEvent
import app.binding.IconTextBinding2
import adapter.ItemKeys
import adapter.ItemViewHolder
class MenuItemViewHolder(
    binding: IconTextBinding2
) : ItemViewHolder<BurgerMenuItem, IconTextBinding2>(binding), KoinComponent {

    private var listener: NavCmdEvents? = null

    private var item: BurgerMenuItem? = null

    /**
     * The analytics listener is fetched from Koin on the first tap and never during binding.
     */
    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserEventListener>() }

    init {
        binding.rootLayout.setOnClickAction {
            // If either the listener or the item is missing, the tap does nothing: no event is
            // logged and no navigation happens.
            listener?.let { nes ->

                item?.let { item ->
                    val menuItem = item.menuItem

                    val key = menuItem.key
                    // The command is computed when tapped, not when bound. If it is null, the
                    // click event is still logged but nothing opens.
                    val navCmd = menuItem.getNavCmd(holderContext)
                    analytics.onEvent(
                        MenuItemClickEvent(
                            type = key,
                            from = Screen.BURGER_MENU
                        )
                    )
                    navCmd?.let { nc ->
                        nes.openNavCmd(key, nc)
                    }
                }
            }
        }
    }

    override fun bind(item: BurgerMenuItem, viewManager: Any?, payload: HashMap<Any, Any>) {
        val updatedItem = payload.get(ItemKeys.key(item)) as? BurgerMenuItem ?: item

        listener = viewManager as? NavCmdEvents

        this.item = updatedItem

        binding.rootLayout.setIsSelected(updatedItem.isSelected)
        binding.divider.setIsVisible(updatedItem.dotVisible)
        binding.subtitleText.setTextWrapper(updatedItem.menuItem.labelTW)

        // The count text is always set but shown only when positive. For example, 3 shows "3",
        // while 0 sets "0" and hides it.
        updatedItem.count.let {
            binding.titleText.setTextValue(it.toString())
            binding.titleText.setIsVisible(it > 0)
        }

        // When the item has no `iconResId`, the star drawable is used as the placeholder while the
        // URL loads.
        binding.iconImage.loadImage(
            url = updatedItem.menuItem.iconUrl,
            cropType = CropType.CENTER,
            placeholderRes = updatedItem.menuItem.iconResId ?: R.drawable.ic_star
        )
    }
}
