/*
 * Supplies the shimmer placeholder for a match header row by inflating item_match_header_load and
 * handing its MatchHeaderLoadShimmerBinding to HeaderLoadViewHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.kz.R
import app.binding.MatchHeaderLoadShimmerBinding
import app.match.adapter.HeaderLoadViewHolder
import androidx.viewbinding.ViewBinding
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
/**
 * Stateless single instance. The cast in createViewHolder relies on createBinding returning a
 * MatchHeaderLoadShimmerBinding.
 */
object HeaderLoadItem : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // attachToRoot is false, so parent only supplies layout parameters and the view is not
        // added to it here.
        return MatchHeaderLoadShimmerBinding.bind(inflater.inflate(R.layout.item_match_header_load, parent, false))
    }

    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return HeaderLoadViewHolder(binding as MatchHeaderLoadShimmerBinding)
    }

}
