/*
 * Models a spacing row sized by dimension resource ids: it inflates a TwoFrameBinding, shows it
 * through a NotificationSpacingDelegate, and compares rows by id and by full data.
 */
package app.menu.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem
import androidx.viewbinding.ViewBinding
import app.binding.TwoFrameBinding
import app.ui.notificationDelegates.NotificationSpacingDelegate
import com.welteza.app.kz.R

/**
 * widthResId defaults to R.dimen.zeroSpace, so callers may give only id and heightResId.
 */
data class SpacerItem(
    val id: Int,
    val heightResId: Int,
    val widthResId: Int = R.dimen.zeroSpace,
) : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return TwoFrameBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        binding as TwoFrameBinding
        return NotificationSpacingDelegate(binding)
    }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        // Two spacers with equal id are the same row even if heightResId differs, and that
        // difference then shows up only in areContentsTheSame.
        return (otherItem as? SpacerItem)?.let { it.id == id } ?: false
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return (otherItem as? SpacerItem)?.let { otherItem == this } ?: false
    }
}
