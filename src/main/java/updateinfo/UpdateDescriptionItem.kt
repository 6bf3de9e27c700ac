/*
 * A list row of the update description for the shared adapter. It supplies identity and content
 * checks for diffing, inflates its binding and wraps it in the update description view holder. Its
 * label and margin flag are derived views of the constructor values.
 */
package updateinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.BaseItem
import adapter.ItemViewHolder
import adapter.ListItem
import app.binding.UpdateDescriptionBinding
import app.updates.ui.UpdateDescriptionViewHolder
import com.welteza.app.model.UpdateDescription

/**
 * One row of the update description: a header, a list entry with its marker, or a footer.
 * Header and footer have the fixed ids -1 and -2, list entries their index.
 */
data class UpdateDescriptionItem(
    val id: Int,
    val text: String,
    val sectionParams: UpdateDescription.Params,
    val listMarker: ListMarker?,
    val needHeaderMarginWhenSectionMarginIsNull: Boolean,
) : BaseItem<UpdateDescriptionBinding>() {

    /** position counts from 1; a list of one entry hides its marker. */
    data class ListMarker(
        val format: UpdateDescription.List.ListFormat,
        val position: Int,
        val isSinglePosition: Boolean,
    )

    enum class LabelType { NUMBER, BULLET, PARENTHESIS }

    data class Label(val type: LabelType, val label: String, val hidden: Boolean)

    val params: UpdateDescription.Params get() = sectionParams

    /**
     * Null for rows without a marker. Each list format maps to one label type, the text is the
     * position in digits (position 3 gives "3"), and the label of a single-entry list is hidden.
     */
    val label: Label?
        get() = listMarker?.let {
            val type = when (it.format) {
                UpdateDescription.List.ListFormat.BULLET -> LabelType.BULLET
                UpdateDescription.List.ListFormat.NUMBER -> LabelType.NUMBER
                UpdateDescription.List.ListFormat.NUMBER_WITH_PARENTHESIS -> LabelType.PARENTHESIS
            }
            Label(type, it.position.toString(), hidden = it.isSinglePosition)
        }

    val withSpecialSpace: Boolean get() = needHeaderMarginWhenSectionMarginIsNull

    /**
     * Rows match by id alone, so a row whose text changes under the same id is updated in place
     * rather than replaced.
     */
    override fun isItemSame(otherItem: ListItem): Boolean =
        otherItem is UpdateDescriptionItem && otherItem.id == id

    /**
     * Data-class equality covers all five constructor properties, so a change to any of them
     * rebinds the row.
     */
    override fun isContentSame(otherItem: ListItem): Boolean = otherItem == this

    /**
     * attachToRoot is false because the list attaches the row view itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, group: ViewGroup): UpdateDescriptionBinding =
        UpdateDescriptionBinding.inflate(inflater, group, false)

    override fun bindViewHolder(binding: UpdateDescriptionBinding): ItemViewHolder<*, *> =
        UpdateDescriptionViewHolder(binding)
}
