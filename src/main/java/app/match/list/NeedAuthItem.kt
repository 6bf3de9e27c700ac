/*
 * A single shared row that inflates FrameRootBinding and shows it through EmptyViewHolder, with no
 * data of its own.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FrameRootBinding
import app.match.adapter.EmptyViewHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
object NeedAuthItem : BaseItem<FrameRootBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FrameRootBinding {
        // Inflated with attachToParent set to false, so the caller adds the view itself.
        return FrameRootBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: FrameRootBinding): AnyItemViewHolder {
        return EmptyViewHolder(binding)
    }

}
