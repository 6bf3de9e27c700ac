package support

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import adapter.BaseSimpleViewHolder
import adapter.ListItem
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.NavCmd

/**
 * One way to reach support: its icon and title, the command a click launches, an "online" mark
 * and the line under the row.
 */
class SupportContactItem(
    val contactKind: Kind,
    val launchNavCmd: NavCmd,
    val isBottomLineVisible: Boolean,
    val isOnline: Boolean,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
) : SupportItem() {

    /** The channel a contact row stands for; one row per channel. */
    sealed class Kind {
        class Chat : Kind()
        class Phone : Kind()
        object Email : Kind()
    }

    override val layoutRes: Int = R.layout.item_support_contact

    override fun createViewHolder(view: View): BaseSimpleViewHolder<*> = SupportContactViewHolder(view)

    override fun areItemsTheSame(otherItem: ListItem): Boolean =
        otherItem is SupportContactItem && otherItem.contactKind::class == contactKind::class

    override fun areContentsTheSame(otherItem: ListItem): Boolean =
        otherItem is SupportContactItem &&
            otherItem.launchNavCmd == launchNavCmd &&
            otherItem.isBottomLineVisible == isBottomLineVisible &&
            otherItem.isOnline == isOnline &&
            otherItem.iconRes == iconRes &&
            otherItem.titleRes == titleRes
}
