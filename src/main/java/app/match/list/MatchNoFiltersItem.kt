/*
 * A single shared row that inflates TitleLayoutBinding and hands it to StakesFooterViewHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TitleLayoutBinding
import app.match.adapter.StakesFooterViewHolder
import adapter.BaseItem
import adapter.AnyItemViewHolder
/**
 * As an object it holds no fields, so every use of this row is the same instance.
 */
object MatchNoFiltersItem : BaseItem<TitleLayoutBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TitleLayoutBinding {
        return TitleLayoutBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: TitleLayoutBinding): AnyItemViewHolder {
        return StakesFooterViewHolder(binding)
    }
}
