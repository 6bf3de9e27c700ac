/*
 * Describes one country row in a selectable list: it holds the country info, display name and
 * phone code, inflates the country row layout and wraps its binding in a text view holder. For
 * diffing, identity is full value equality over all three fields, while content comparison looks
 * only at countryInfo.
 */
package app.country

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import app.binding.DualTextRowBinding
import app.itemholder.text.TextItemHolder
import com.welteza.app.kz.R
import com.welteza.app.model.CountryInfo

class SelectCountryItem(
    val countryInfo: CountryInfo,
    val countryName: String,
    val phoneCountryCode: String
): SimpleBaseItem() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return inflater.inflate(R.layout.item_select_country, parent, false).let { DualTextRowBinding.bind(it) }
    }

    /**
     * The cast holds only for bindings made by createBinding above, which always returns a
     * DualTextRowBinding; any other binding throws ClassCastException.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder = TextItemHolder(binding as DualTextRowBinding)
    /**
     * Identity goes through equals, so two items match only when country info, name and phone code
     * all agree.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean = if (otherItem is SelectCountryItem) otherItem == this else false
    override fun areContentsTheSame(otherItem: ListItem): Boolean = if (otherItem is SelectCountryItem) otherItem.countryInfo == countryInfo else false
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if (other !is SelectCountryItem) return false
        if (countryInfo != other.countryInfo) return false
        if (countryName != other.countryName) return false
        if (phoneCountryCode != other.phoneCountryCode) return false
        return true
    }

    /**
     * Combines the same three fields as equals with the 31 multiplier, so equal items always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = countryInfo.hashCode()
        result = 31 * result + countryName.hashCode()
        result = 31 * result + phoneCountryCode.hashCode()
        return result
    }

    override fun toString(): String =
        "SelectCountryItem(countryInfo=$countryInfo, countryName=$countryName, phoneCountryCode=$phoneCountryCode)"
}
