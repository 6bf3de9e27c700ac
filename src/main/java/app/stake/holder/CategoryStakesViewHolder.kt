/*
 * Renders a category tag chip whose colours come from the theme of the tag's sport and whose text
 * is the tag name in the current language from the injected LanguageStorage. The click handler is
 * attached once in init and reads the item and callback fields that each bind overwrites. A tap
 * before the first bind, or after a bind whose callback is not a ProfileItemCallback, does
 * nothing. A CategoryTagItem stored in the payload map under the item's key takes precedence over
 * the list item.
 */
package app.stake.holder

import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import android.content.res.ColorStateList
import app.binding.CategoryTagBinding
import app.common.util.bindBackgroundTint
import com.welteza.app.util.bindText
import com.welteza.app.util.bindTextColor
import app.common.util.getAttrColor
import app.common.util.getHolderContext
import app.common.util.onClickAction
import app.stake.items.CategoryTagItem
import com.welteza.app.kz.R
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.getLanguageText
import java.util.HashMap
import app.timeline2.ProfileItemCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.contracts.LanguageStorage

internal class CategoryStakesViewHolder(
    binding: CategoryTagBinding
) : ItemViewHolder<CategoryTagItem, CategoryTagBinding>(binding), KoinComponent {

    private val languageProvider by inject<LanguageStorage>()

    private var item: CategoryTagItem? = null
    private var listener: ProfileItemCallback? = null

    init {
        binding.chipTextView.onClickAction {
            val item = this.item ?: return@onClickAction
            val listener = this.listener ?: return@onClickAction
            listener.onItemSelected(item.categoryTag)
        }
    }

    override fun bind(
        item: ListItem,
        callback: Any?,
        payloadMap: HashMap<Any, Any>
    ) {
        // A matching payload wins; otherwise the item is cast directly, which throws
        // ClassCastException for any other ListItem type.
        val itemState = payloadMap[ItemKeys.payloadKey(item)] as? CategoryTagItem ?: item as CategoryTagItem

        this.item = itemState
        listener = callback as? ProfileItemCallback

        val theme = findSportUIModel(itemState.categoryTag.sportId).sportColor.getTheme()
        binding.chipTextView.bindTextColor(
            if (itemState.selected) theme.chipSelectedTextColor else getAttrColor(
                R.attr.grayC2,
                getHolderContext()
            )
        )

        // Unselected chips pass null instead of a tint, so only selected chips get the sport fill
        // colour.
        binding.chipTextView.bindBackgroundTint(
            when (itemState.selected) {
                true -> ColorStateList.valueOf(theme.chipSelectedFillColor)
                false -> null
            }
        )

        binding.chipTextView.bindText(
            itemState.categoryTag.name.getLanguageText(languageProvider.language)
        )
    }

}
