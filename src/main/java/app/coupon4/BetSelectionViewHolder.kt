/*
 * Renders one selection row whose five option labels form a growing strip. The item's type decides
 * how many of labels two to six are shown, and the last shown label is both selected and set in
 * bold. bind takes the newest item from the payload map and refreshes the texts. It then applies
 * the type, the progress tint and the optional icon label. The footer click handler is attached
 * once in init but reads listener at tap time, so it calls whatever CouponActions the latest bind
 * supplied.
 */
package app.coupon4

import android.widget.TextView
import app.binding.StatsTextBinding
import app.common.util.applyTypeface
import app.common.util.getHolderContext
import app.common.util.loadTypeface
import app.common.util.setBackgroundTint
import app.common.util.setOnClickAction
import app.common.util.setSelectedState
import app.common.util.setTextOrHide
import app.common.util.setTextResOrHide
import app.common.util.setVisible
import app.common.util.setVisibleOrGone
import app.coupon.CouponActions
import app.coupon2.BetSelectionItem
import adapter.ItemViewHolder
import adapter.ListItem
import adapter.key
import com.welteza.app.kz.R

class BetSelectionViewHolder(
    binding: StatsTextBinding
) : ItemViewHolder<BetSelectionItem, StatsTextBinding>(
    binding
) {
    /**
     * Both fonts load lazily on the first bind and are reused for every later bind of this holder,
     * since each bind sets a typeface on all five labels.
     */
    private val mediumTypeface by lazy { loadTypeface(R.font.cera_pro_medium, getHolderContext()) }
    private val boldTypeface by lazy { loadTypeface(R.font.cera_pro_bold, getHolderContext()) }

    /**
     * Reassigned on every bind; it becomes null when callbacks is not a CouponActions, and footer
     * taps then do nothing.
     */
    var listener: CouponActions? = null

    init {
        binding.footer.setOnClickAction {
            listener?.clearCoupons()
        }
    }

    override fun bind(listItem: ListItem, callbacks: Any?, payloads: HashMap<Any, Any>) {
        var item = listItem as BetSelectionItem
        // A payload stored under the item's key replaces the list item when it is a
        // BetSelectionItem; any other payload value, or none, keeps the original.
        item = payloads[item.key] as? BetSelectionItem ?: item

        listener = callbacks as? CouponActions

        val labelOne: TextView = binding.labelOne
        val labelTwo: TextView = binding.labelTwo
        val labelThree: TextView = binding.labelThree
        val labelFour: TextView = binding.labelFour
        val labelFive: TextView = binding.labelFive
        val labelSix: TextView = binding.labelSix

        // Texts are set first. The type branch below runs after them and sets visibility again, so
        // it has the last word on which of these labels are shown.
        labelTwo.setTextOrHide(item.textTwo)
        labelThree.setTextOrHide(item.textThree)
        labelFour.setTextOrHide(item.textFour)
        labelFive.setTextOrHide(item.textFive)
        labelSix.setTextOrHide(item.textSix)

        // Each type reveals one more label than the previous one and selects only the newest. For
        // example, TRES shows labels two, three and four and selects only labelFour, while CINCO
        // shows all five and selects labelSix. Every branch sets all five labels, so a recycled
        // holder keeps no state from its previous item.
        when (item.type) {
            // UNSET hides every option label and selects none.
            BetSelectionItem.Type.UNSET -> {
                labelTwo.setVisibleOrGone(false)
                labelTwo.setSelectedState(false)

                labelThree.setVisibleOrGone(false)
                labelThree.setSelectedState(false)

                labelFour.setVisibleOrGone(false)
                labelFour.setSelectedState(false)

                labelFive.setVisibleOrGone(false)
                labelFive.setSelectedState(false)

                labelSix.setVisibleOrGone(false)
                labelSix.setSelectedState(false)
            }
            BetSelectionItem.Type.UNO -> {
                labelTwo.setVisibleOrGone(true)
                labelTwo.setSelectedState(true)

                labelThree.setVisibleOrGone(false)
                labelThree.setSelectedState(false)

                labelFour.setVisibleOrGone(false)
                labelFour.setSelectedState(false)

                labelFive.setVisibleOrGone(false)
                labelFive.setSelectedState(false)

                labelSix.setVisibleOrGone(false)
                labelSix.setSelectedState(false)
            }
            BetSelectionItem.Type.DOS -> {
                labelTwo.setVisibleOrGone(true)
                labelTwo.setSelectedState(false)

                labelThree.setVisibleOrGone(true)
                labelThree.setSelectedState(true)

                labelFour.setVisibleOrGone(false)
                labelFour.setSelectedState(false)

                labelFive.setVisibleOrGone(false)
                labelFive.setSelectedState(false)

                labelSix.setVisibleOrGone(false)
                labelSix.setSelectedState(false)
            }
            BetSelectionItem.Type.TRES -> {
                labelTwo.setVisibleOrGone(true)
                labelTwo.setSelectedState(false)

                labelThree.setVisibleOrGone(true)
                labelThree.setSelectedState(false)

                labelFour.setVisibleOrGone(true)
                labelFour.setSelectedState(true)

                labelFive.setVisibleOrGone(false)
                labelFive.setSelectedState(false)

                labelSix.setVisibleOrGone(false)
                labelSix.setSelectedState(false)
            }
            BetSelectionItem.Type.CUATRO -> {
                labelTwo.setVisibleOrGone(true)
                labelTwo.setSelectedState(false)

                labelThree.setVisibleOrGone(true)
                labelThree.setSelectedState(false)

                labelFour.setVisibleOrGone(true)
                labelFour.setSelectedState(false)

                labelFive.setVisibleOrGone(true)
                labelFive.setSelectedState(true)

                labelSix.setVisibleOrGone(false)
                labelSix.setSelectedState(false)
            }
            BetSelectionItem.Type.CINCO -> {
                labelTwo.setVisibleOrGone(true)
                labelTwo.setSelectedState(false)

                labelThree.setVisibleOrGone(true)
                labelThree.setSelectedState(false)

                labelFour.setVisibleOrGone(true)
                labelFour.setSelectedState(false)

                labelFive.setVisibleOrGone(true)
                labelFive.setSelectedState(false)

                labelSix.setVisibleOrGone(true)
                labelSix.setSelectedState(true)
            }
        }

        // Bold goes to the same label the branch above selected, so with UNSET all five stay
        // medium.
        labelTwo.applyTypeface(if (item.type == BetSelectionItem.Type.UNO) boldTypeface else mediumTypeface)
        labelThree.applyTypeface(if (item.type == BetSelectionItem.Type.DOS) boldTypeface else mediumTypeface)
        labelFour.applyTypeface(if (item.type == BetSelectionItem.Type.TRES) boldTypeface else mediumTypeface)
        labelFive.applyTypeface(if (item.type == BetSelectionItem.Type.CUATRO) boldTypeface else mediumTypeface)
        labelSix.applyTypeface(if (item.type == BetSelectionItem.Type.CINCO) boldTypeface else mediumTypeface)

        binding.progress.setBackgroundTint(item.type.value, animate = true)
        // labelOne shows the icon resource as its text and is visible only when iconResId is
        // non-null. The setVisible call comes last, so it decides the final visibility.
        labelOne.setTextResOrHide(item.iconResId)
        labelOne.setVisible(item.iconResId != null)
    }
}
