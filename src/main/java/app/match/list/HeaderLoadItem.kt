package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.kz.R
import app.binding.ShimmerBinding3
import app.match.adapter.PlaceholderViewHolder2
import androidx.viewbinding.ViewBinding
import adapter.SimpleBaseItem as BaseItem
import adapter.AnyItemViewHolder as ItemViewHolder
/**
 * Stateless single instance. The cast in createViewHolder relies on createBinding returning a
 * ShimmerBinding3.
 */
object HeaderLoadItem : BaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ShimmerBinding3.bind(inflater.inflate(R.layout.item_match_header_load, parent, false))
    }

    override fun createViewHolder(binding: ViewBinding): ItemViewHolder {
        return PlaceholderViewHolder2(binding as ShimmerBinding3)
    }

}
