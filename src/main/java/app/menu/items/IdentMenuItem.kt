package app.menu.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import androidx.viewbinding.ViewBinding
import app.binding.IconLabelBinding2
import app.ui.notificationDelegates.ErrorItemViewHolder
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.TextWrapper

data class IdentMenuItem(
    val text: TextWrapper,
    val navCmd: NavCmd,
    val textColorResId: Int,
    val backgroundViewColorResId: Int,
) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return IconLabelBinding2.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        binding as IconLabelBinding2

        return ErrorItemViewHolder(binding)
    }

    /**
     * Any two instances count as the same row, so a new text or navigation command updates it in
     * place.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return otherItem is IdentMenuItem
    }

    /**
     * Data-class equality covers text, navCmd and both color resource ids.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return (otherItem as? IdentMenuItem)?.let { otherItem == this } ?: false
    }
}
