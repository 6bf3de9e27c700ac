/*
 * Describes a stateless placeholder row that is always a sticky header, backed by
 * CrutchHeaderBinding and a PlaceholderViewHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.CrutchHeaderBinding
import app.match.adapter.PlaceholderViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
/**
 * Being an object, every use shares one instance, and it carries no fields.
 */
object CrutchHeaderItem : SimpleBaseItem() {

    override fun getStickyHeader(): Boolean = true

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return CrutchHeaderBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return PlaceholderViewHolder(binding as CrutchHeaderBinding)
    }

}
