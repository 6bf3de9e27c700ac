/*
 * Binds a ScreenItem to a row that shows its title, optional description and index, and tints the
 * first case-insensitive match of the search query in the title and in the description. bind
 * stores the item and callback in fields that the click listener, registered once in init, reads
 * later to navigate.
 */
package app.ui.list

import navigation.ScreensView
import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import databinding.ItemScreensBinding
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
import listitems.ScreenItem
import org.koin.core.component.KoinComponent

class HighlightedTextHolder(
    binding: ItemScreensBinding
) : ItemViewHolder<ScreenItem, ItemScreensBinding>(binding), KoinComponent {

    private var item: ScreenItem? = null

    private var callback: ScreensView? = null

    private val highlightColor = Color.parseColor("#5B9CF7")

    init {
        binding.clickArea.setOnClickAction {
            // A click before the first bind, or when the callback is not a ScreensView, does
            // nothing.
            item?.also {
                callback?.navigate(it.navCmd)
            }
        }
    }

    override fun bind(
        listItem: ListItem,
        callback: Any?,
        payloads: HashMap<Any, Any>
    ) {
        var item = listItem as ScreenItem

        // A payload under this item's key replaces the item when it is a ScreenItem.
        payloads[ItemKeys.key(item)]?.also {
            item = it as? ScreenItem ?: item
        }

        this.item = item
        // Any other callback type becomes null, so clicks then do nothing.
        this.callback = callback as? ScreensView

        val title = item.navCmd.uniqueLabel
        // A null description becomes empty, which hides the description view at the end of bind.
        val description = item.navCmd.description() ?: ""
        val query = item.query

        // An empty or whitespace-only query leaves both texts unstyled.
        if (query.isBlank()) {
            ViewUtils.setText(binding.titleText, title)
            ViewUtils.setText(binding.descriptionText, description)
        } else {
            if (title.contains(query, true)) {
                // The contains check above means startPos is never -1, and only the first match is
                // tinted; for example, title Settings with query tin gives the span 3 until 6.
                val startPos = title.indexOf(query, ignoreCase = true)
                val endPos = startPos + query.length

                val spanText = Spannable.Factory.getInstance().newSpannable(title)

                spanText.setSpan(
                    ForegroundColorSpan(highlightColor),
                    startPos,
                    endPos,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                binding.titleText.setText(spanText, TextView.BufferType.SPANNABLE)
            } else {
                ViewUtils.setText(binding.titleText, title)
            }

            if (description.contains(query, true)) {
                val startPos = description.indexOf(query, ignoreCase = true)
                val endPos = startPos + query.length

                val spanText = Spannable.Factory.getInstance().newSpannable(description)

                spanText.setSpan(
                    ForegroundColorSpan(highlightColor),
                    startPos,
                    endPos,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                binding.descriptionText.setText(spanText, TextView.BufferType.SPANNABLE)
            } else {
                ViewUtils.setText(binding.descriptionText, description)
            }
        }

        ViewUtils.setText(binding.indexText, item.screenIndex.toString())

        // This runs after either branch, so a blank description stays hidden even while a query is
        // active.
        ViewUtils.setVisible(binding.descriptionText, description.isNotBlank())
    }
}
