package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.FramePairBinding2
import app.match.adapter.ButtonViewHolder
import adapter.SimpleBaseItem as BaseItem
import adapter.AnyItemViewHolder as ItemViewHolder
/**
 * This is a single shared instance that holds no state. It defines no item or content comparison
 * of its own.
 */
object ConfigureSportItem : BaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return FramePairBinding2.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder {
        return ButtonViewHolder(binding as FramePairBinding2)
    }

}
