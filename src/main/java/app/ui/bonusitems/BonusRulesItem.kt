package app.ui.bonusitems

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import adapter.BaseItem
import adapter.ItemViewHolder
import app.binding.ConstraintTextBinding3
import app.ui.delegates.TitleItemViewHolder
import com.welteza.app.model.navCmd.NavCmd

/**
 * The head row of a bonus: its logo, its amount and the bet type chosen for it, if any. The info
 * icon opens the bonus rules (navCmd).
 */
data class BonusRulesItem(
    val name: String,
    val navCmd: NavCmd,
    val selectedBetType: String?,
    @DrawableRes val logoResId: Int,
) : BaseItem<ConstraintTextBinding3>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ConstraintTextBinding3 = ConstraintTextBinding3.inflate(inflater, parent, false)

    override fun createViewHolder(binding: ConstraintTextBinding3): ItemViewHolder<*, *> = TitleItemViewHolder(binding)
}
